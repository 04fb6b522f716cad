// Stand-in for the Techne framework class techne.data.DataMap (not served by any registry): a
// String-keyed value map (query rows, parameters, entity values) whose typed getters convert
// between Number types, Strings, dates, LOBs and flags. Missing keys and nulls give null; a key not
// found as given is looked up ignoring case.
package techne.data;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataMap extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	private static final String[] FORMATOS_DATA = { "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy",
			"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd" };

	public DataMap() {
	}

	public DataMap(Map<String, ?> valores) {
		super(valores);
	}

	/** Exact key first; else a key differing only in case (row labels vary in case between databases). */
	@Override
	public Object get(Object chave) {
		Object v = super.get(chave);
		if (v == null && chave instanceof String && !containsKey(chave)) {
			for (Map.Entry<String, Object> e : entrySet()) {
				if (((String) chave).equalsIgnoreCase(e.getKey())) {
					return e.getValue();
				}
			}
		}
		return v;
	}

	public String getString(String chave) {
		return (String) converter(get(chave), String.class);
	}

	public Long getLong(String chave) {
		return (Long) converter(get(chave), Long.class);
	}

	public Integer getInteger(String chave) {
		return (Integer) converter(get(chave), Integer.class);
	}

	public Short getShort(String chave) {
		return (Short) converter(get(chave), Short.class);
	}

	public Byte getByte(String chave) {
		return (Byte) converter(get(chave), Byte.class);
	}

	public Double getDouble(String chave) {
		return (Double) converter(get(chave), Double.class);
	}

	public BigDecimal getBigDecimal(String chave) {
		return (BigDecimal) converter(get(chave), BigDecimal.class);
	}

	public Date getDate(String chave) {
		return (Date) converter(get(chave), Date.class);
	}

	public Boolean getBoolean(String chave) {
		return (Boolean) converter(get(chave), Boolean.class);
	}

	public Character getCharacter(String chave) {
		return (Character) converter(get(chave), Character.class);
	}

	/** Same as put, for chained parameter building. */
	public DataMap param(String chave, Object valor) {
		put(chave, valor);
		return this;
	}

	protected static Short toShort(Object v) {
		return (Short) converter(v, Short.class);
	}

	protected static Byte toByte(Object v) {
		return (Byte) converter(v, Byte.class);
	}

	protected static BigDecimal toBigDecimal(Object v) {
		return (BigDecimal) converter(v, BigDecimal.class);
	}

	/** Sorts the list in place by the value under chave (nulls first). */
	public static <T extends Map<String, ?>> void orderBy(List<T> lista, final String chave) {
		Collections.sort(lista, new Comparator<T>() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public int compare(T a, T b) {
				Comparable x = (Comparable) a.get(chave), y = (Comparable) b.get(chave);
				return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
			}
		});
	}

	/** Splits the list into groups of equal values under chave, in order of first appearance. */
	public static <T extends Map<String, ?>> List<List<T>> groupBy(List<T> lista, String chave) {
		Map<Object, List<T>> grupos = new LinkedHashMap<Object, List<T>>();
		for (T m : lista) {
			Object k = m.get(chave);
			if (!grupos.containsKey(k)) {
				grupos.put(k, new ArrayList<T>());
			}
			grupos.get(k).add(m);
		}
		return new ArrayList<List<T>>(grupos.values());
	}

	public byte[] getBytes(String chave) {
		return (byte[]) converter(get(chave), byte[].class);
	}

	/** Converts v to tipo (wrapper, String, BigDecimal, Date and subclasses, Boolean, byte[]); other types pass through. */
	static Object converter(Object v, Class<?> tipo) {
		if (tipo.isPrimitive()) {
			tipo = Array.get(Array.newInstance(tipo, 1), 0).getClass();
		}
		if (v == null || tipo.isInstance(v)) {
			return v;
		}
		try {
			if (v instanceof Clob) {
				Clob c = (Clob) v;
				v = c.getSubString(1, (int) c.length());
			} else if (v instanceof Blob) {
				Blob b = (Blob) v;
				v = b.getBytes(1, (int) b.length());
			} else if (v instanceof Reader || v instanceof InputStream) {
				v = ler(v);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		if (tipo.isInstance(v)) {
			return v;
		}
		if (tipo == String.class) {
			if (v instanceof BigDecimal) {
				return ((BigDecimal) v).toPlainString();
			}
			if (v instanceof byte[]) {
				return new String((byte[]) v);
			}
			return v.toString();
		}
		if (tipo == Character.class) {
			String t = v.toString();
			return t.isEmpty() ? null : t.charAt(0);
		}
		if (tipo == byte[].class) {
			return v.toString().getBytes();
		}
		if (v instanceof Character) {
			v = v.toString();
		}
		if (tipo == Boolean.class) {
			if (v instanceof Number) {
				return ((Number) v).intValue() != 0;
			}
			String s = v.toString().trim();
			if (s.isEmpty()) {
				return null;
			}
			return s.equalsIgnoreCase("S") || s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("sim")
					|| s.equalsIgnoreCase("Y");
		}
		if (Date.class.isAssignableFrom(tipo)) {
			long t;
			if (v instanceof Date) {
				t = ((Date) v).getTime();
			} else if (v instanceof Calendar) {
				t = ((Calendar) v).getTimeInMillis();
			} else if (v instanceof Number) {
				t = ((Number) v).longValue();
			} else {
				Date d = lerData(v.toString().trim());
				if (d == null) {
					return null;
				}
				t = d.getTime();
			}
			if (tipo == java.sql.Timestamp.class) {
				return new java.sql.Timestamp(t);
			}
			if (tipo == java.sql.Date.class) {
				return new java.sql.Date(t);
			}
			if (tipo == java.sql.Time.class) {
				return new java.sql.Time(t);
			}
			return new Date(t);
		}
		if (v instanceof Boolean && Number.class.isAssignableFrom(tipo)) {
			v = ((Boolean) v) ? 1 : 0;
		}
		BigDecimal n;
		if (v instanceof BigDecimal) {
			n = (BigDecimal) v;
		} else if (v instanceof BigInteger) {
			n = new BigDecimal((BigInteger) v);
		} else if (v instanceof Double || v instanceof Float) {
			n = BigDecimal.valueOf(((Number) v).doubleValue());
		} else if (v instanceof Number) {
			n = BigDecimal.valueOf(((Number) v).longValue());
		} else if (v instanceof String) {
			String s = ((String) v).trim();
			if (s.isEmpty()) {
				return null;
			}
			n = new BigDecimal(s);
		} else {
			return v;
		}
		if (tipo == BigDecimal.class) {
			return n;
		}
		if (tipo == Long.class) {
			return n.longValue();
		}
		if (tipo == Integer.class) {
			return n.intValue();
		}
		if (tipo == Short.class) {
			return n.shortValue();
		}
		if (tipo == Byte.class) {
			return n.byteValue();
		}
		if (tipo == Double.class) {
			return n.doubleValue();
		}
		if (tipo == Float.class) {
			return n.floatValue();
		}
		if (tipo == BigInteger.class) {
			return n.toBigInteger();
		}
		return v;
	}

	private static Date lerData(String s) {
		if (s.isEmpty()) {
			return null;
		}
		for (String f : FORMATOS_DATA) {
			SimpleDateFormat sdf = new SimpleDateFormat(f);
			sdf.setLenient(false);
			try {
				if (s.length() == sdf.format(new Date(0)).length() || f.endsWith("SSS")) {
					return sdf.parse(s);
				}
			} catch (ParseException e) {
				// next format
			}
		}
		throw new IllegalArgumentException("Data inválida: " + s);
	}

	private static Object ler(Object fonte) throws java.io.IOException {
		if (fonte instanceof Reader) {
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[4096];
			for (int n; (n = ((Reader) fonte).read(buf)) > 0;) {
				sb.append(buf, 0, n);
			}
			return sb.toString();
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = ((InputStream) fonte).read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
