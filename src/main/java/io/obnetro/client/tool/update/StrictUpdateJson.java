/*
 * Strict RFC 8259 check that runs before org.json parses an update manifest. org.json is lenient:
 * it takes trailing commas, single quotes, unquoted names, comments, duplicate keys (the last
 * wins) and text after the object. requireObject accepts exactly one JSON object, surrounded only
 * by JSON whitespace, with no duplicate name in any object, and throws IOException otherwise.
 */
package io.obnetro.client.tool.update;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Each private method reads one piece of JSON starting at position and leaves position just past
 * it, so callers chain them in grammar order; the reader is used once and position never moves
 * back.
 */
final class StrictUpdateJson {
    private final String text;
    /**
     * Offset of the next unread char; every error message reports it.
     */
    private int position;

    private StrictUpdateJson(String text) {
        this.text = text;
    }

    static void requireObject(String text) throws IOException {
        final StrictUpdateJson reader = new StrictUpdateJson(text);
        reader.skipWhitespace();
        reader.object();
        reader.skipWhitespace();
        // For {"a": 1} x the object ends at offset 8, the space is skipped, and the x at offset 9
        // is refused.
        if (reader.position != text.length()) { throw reader.error("Text after the JSON object"); }
    }

    private void value() throws IOException {
        // Only the first char picks the branch; anything unmatched, including the end of the text,
        // goes to number(), whose digits() check fails, so a bad value is reported as "Invalid
        // JSON number".
        switch (peek()) {
            case '{': object(); break;
            case '[': array(); break;
            case '"': string(); break;
            case 't': literal("true"); break;
            case 'f': literal("false"); break;
            case 'n': literal("null"); break;
            default: number();
        }
    }

    private void object() throws IOException {
        expect('{');
        // A new set per object lets the same name appear in sibling or nested objects while still
        // refusing a repeat within one object.
        final Set<String> names = new HashSet<>();
        skipWhitespace();
        // Only an empty body may close right after '{'; after a comma the loop demands another
        // name, so {"a": 1,} fails in string() at expect('"').
        if (peek() == '}') { position++; return; }
        while (true) {
            skipWhitespace();
            if (!names.add(string())) { throw error("Duplicate JSON key"); }
            skipWhitespace();
            expect(':');
            skipWhitespace();
            value();
            skipWhitespace();
            // After a member comes either '}' or ','; any other char, such as the / of a comment,
            // fails in expect.
            if (peek() == '}') { position++; return; }
            expect(',');
        }
    }

    private void array() throws IOException {
        expect('[');
        skipWhitespace();
        // As in object(), a trailing comma fails: for [1,] the loop reads ']' as a value, and
        // number() refuses it.
        if (peek() == ']') { position++; return; }
        while (true) {
            skipWhitespace();
            value();
            skipWhitespace();
            if (peek() == ']') { position++; return; }
            expect(',');
        }
    }

    /** Returns the decoded string, so that names that differ only in escapes count as duplicates. */
    private String string() throws IOException {
        // Single quotes and unquoted names fail here, because a name must open with '"'.
        expect('"');
        final StringBuilder value = new StringBuilder();
        while (true) {
            final char c = next();
            if (c == '"') { return value.toString(); }
            // A raw tab or newline inside a string is refused; only the escaped form is accepted.
            if (c < 0x20) { throw error("Control character in a JSON string"); }
            if (c != '\\') { value.append(c); continue; }
            final char escape = next();
            switch (escape) {
                case '"': case '\\': case '/': value.append(escape); break;
                case 'b': value.append('\b'); break;
                case 'f': value.append('\f'); break;
                case 'n': value.append('\n'); break;
                case 'r': value.append('\r'); break;
                case 't': value.append('\t'); break;
                case 'u':
                    int code = 0;
                    for (int digit = 0; digit < 4; digit++) {
                        final int hex = Character.digit(next(), 16);
                        if (hex < 0) { throw error("Invalid JSON unicode escape"); }
                        code = code * 16 + hex;
                    }
                    value.append((char) code);
                    break;
                default: throw error("Invalid JSON escape");
            }
        }
    }

    private void number() throws IOException {
        // For -2.5e3 the steps take '-', then digits 2, then '.', then digits 5, then 'e', then
        // digits 3. For 01 only the 0 is taken, so the 1 then fails at expect(',').
        if (peek() == '-') { position++; }
        if (peek() == '0') { position++; } else { digits(); }
        if (peek() == '.') { position++; digits(); }
        if (peek() == 'e' || peek() == 'E') {
            position++;
            if (peek() == '+' || peek() == '-') { position++; }
            digits();
        }
    }

    private void digits() throws IOException {
        final int start = position;
        while (peek() >= '0' && peek() <= '9') { position++; }
        // At least one digit is required, so 1. or 1e fails.
        if (position == start) { throw error("Invalid JSON number"); }
    }

    private void literal(String word) throws IOException {
        // A truncated word such as tru fails because the whole literal must match at position.
        if (!text.startsWith(word, position)) { throw error("Invalid JSON literal"); }
        position += word.length();
    }

    private void skipWhitespace() {
        while (position < text.length()) {
            final char c = text.charAt(position);
            // Only the four JSON whitespace chars are skipped; any other char, such as a form
            // feed, stops the skip and is then refused by the caller.
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') { return; }
            position++;
        }
    }

    private void expect(char expected) throws IOException {
        // next() has already advanced, so the reported offset is one past the wrong char: [1]
        // fails at offset 1.
        if (next() != expected) { throw error("Expected '" + expected + "' in JSON"); }
    }

    /** Returns 0 at the end of the text, which no caller accepts. */
    private char peek() {
        return position < text.length() ? text.charAt(position) : 0;
    }

    private char next() throws IOException {
        // For {"a": 1 the object loop peeks 0 at the end, then expect(',') calls this and throws.
        if (position >= text.length()) { throw error("Unexpected end of JSON"); }
        return text.charAt(position++);
    }

    private IOException error(String message) {
        return new IOException(message + " at offset " + position);
    }
}
