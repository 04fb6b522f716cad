/*
 * Copies data between maps and JavaBean-style objects by reflection. mapParaEntidade and
 * listaMapParaListaEntidade send each key to atribuiValorDeChave, which finds a public setter by
 * case-insensitive name, converts the value with converte and follows dotted keys into nested
 * objects, creating them when null. entidadeParaMap goes the other way through guardaCamposNoMapa,
 * flattening getters into a DataMap with dotted keys for @Embeddable values and skipping
 * @Entity-typed getters and Collection values. Getters and setters are found by rescanning
 * getMethods on every lookup, and every failure surfaces as RuntimeException("Exceção no
 * conversor!").
 */
package techne.lyceum.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.persistence.Embeddable;
import javax.persistence.Entity;

import org.apache.commons.beanutils.ConvertUtils;

import techne.StrLib;
import techne.data.DataMap;

public class ConversorMapEntidade {

	/**
	 * Keys must be Strings, and keys with no matching setter are skipped silently. A null target
	 * returns null without reading the map.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T mapParaEntidade(Map mapa, T alvo) {
		if (alvo == null) {
			return null;
		}
		try {
			for (Object chave : mapa.keySet()) {
				atribuiValorDeChave((String) chave, mapa.get(chave), alvo);
			}
		} 
		catch (Exception e) {
			throw new RuntimeException("Exceção no conversor!", e);
		}
		return alvo;	
	}
	
	/**
	 * Each map yields a fresh instance from the type's no-argument constructor, so type must have
	 * one; a null type returns null.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> listaMapParaListaEntidade(List<DataMap> listaMapas, Class<T> type) {
		if (type == null) {
			return null;
		}
		try {
			List<T> listaAlvo = new ArrayList<T>();
			
			for (Map mapa : listaMapas)	{
				T alvo = type.newInstance();
						
				for (Object chave : mapa.keySet()) {										
					
					atribuiValorDeChave((String) chave, mapa.get(chave), alvo);
				}
				
				listaAlvo.add(alvo);
			}
			
			return listaAlvo;
		} 
		catch (Exception e) {
			throw new RuntimeException("Exceção no conversor!", e);
		}
	}

	/**
	 * Null or empty input gives null, not an empty list; each element is cast to DataMap, so a
	 * non-DataMap element fails with the wrapped ClassCastException.
	 */
	public static <T> List<DataMap> listaEntidadeParaListaDataMap(List<T> listEntidade) {
		if(Validacoes.ehNullOuVazio(listEntidade)){
			return null;
		}
		
		try {
			List<DataMap> list = new ArrayList<DataMap>();
			
			for (T entidade : listEntidade) {
				DataMap datamap = (DataMap) entidade;
				list.add(datamap);
			}
			
			return list;
		} 
		catch (Exception e) {
			throw new RuntimeException("Exceção no conversor!", e);
		}
	}
	

	/**
	 * A null entity gives an empty DataMap.
	 */
	public static <T> DataMap entidadeParaMap(T entidade) {
		DataMap resultado = new DataMap();
		try {
			guardaCamposNoMapa(entidade, "", resultado);
		} 
		catch (Exception e) {
			System.out.println(e.getMessage());
			throw new RuntimeException("Exceção no conversor!", e);
		}
		return resultado;
	}

	/**
	 * Primitive targets such as boolean never equal the wrapper class here, so they skip the
	 * Boolean and String branches and go to ConvertUtils.
	 */
	@SuppressWarnings("unchecked")
	private static Object converte(Object valor, Class clazz) {
		if (valor == null) {
			return null;
		}
		if (valor.getClass().equals(clazz)) {
			return valor;
		}
		Object ret = null;
		if (valor instanceof Boolean) {
			if (clazz.equals(String.class)) {
				ret = ((Boolean)valor).equals(Boolean.TRUE) ? "S" : "N"; 
			}			
			if (clazz.equals(Character.class)) {
				ret = ((Boolean)valor).equals(Boolean.TRUE) ? 'S' : 'N'; 				
			} 
		}
		if (valor instanceof String) {
			if (clazz.equals(Boolean.class)) {
				String s = (String)valor;
				// Any other string, such as "N" or "x", gives Boolean.FALSE, which is non-null and
				// so bypasses ConvertUtils.
				ret = (s.equalsIgnoreCase("S") || s.equalsIgnoreCase("sim") || s.equalsIgnoreCase("TRUE"));
			}
		}
		if (ret == null) {
			ret = ConvertUtils.convert(valor, clazz);
		}
		return ret;
	}
	
	@SuppressWarnings("unchecked")
	private static void atribuiValorDeChave(String chave, Object valor, Object alvo) throws Exception {
		// Example: the key "endereco.cep" reads getEndereco, creates and sets that object if it is
		// null, then recurses with "cep" on it.
		String[] partes = chave.split("\\.");
		if (partes.length == 1) {
			Method setter = findSetterForFieldName(alvo.getClass(), chave);
			
			if (setter != null) {
				Class[] parameterTypes = setter.getParameterTypes();
				Class classeParam = parameterTypes[0];
				if (classeParam == String.class) {
					// String-typed setters get toString of any value, so a Long 5 arrives as "5".
					setter.invoke(alvo, (valor == null) ? null : valor.toString());
				} else {
					valor = converte(valor, classeParam);
					setter.invoke(alvo, valor);
				}
			}
		} else {
			Method getter = findGetterForFieldName(alvo.getClass(), partes[0]); 
			if (getter == null) {
				return;
			}
			// An @Entity-typed first segment drops the whole key, so related entities are never
			// filled from the map.
			Entity entity = getter.getReturnType().getAnnotation(Entity.class);
			if (entity != null) {
				return;	//Se o campo for uma entity, não importa que ele tenha sido recuperado
			}
			Object embedded = getter.invoke(alvo);
			if (embedded == null) {
				embedded = (Object) getter.getReturnType().newInstance();
				Method setter = findSetterForFieldName(alvo.getClass(), partes[0]);
				if (setter == null) {
					return;
				}
				setter.invoke(alvo, embedded);
			}
			// Cutting the first segment plus its dot keeps the rest intact, so "a.b.c" recurses
			// with "b.c".
			chave = chave.substring(partes[0].length() + 1);
			atribuiValorDeChave(chave, valor, embedded);
		}
	}
	
	private static <T> void guardaCamposNoMapa(T entidade, String base, Map<String, Object> resultado) throws Exception {
		if (entidade == null) {
			return;
		}
		List<Method> allGetters = getAllGetters(entidade.getClass());
		for (Method getter : allGetters) {
			Entity entity = getter.getReturnType().getAnnotation(Entity.class);
			if (entity != null) {
				continue;	//não mapeia campos que sejam entidades
			}
			String nomeField = null;
			if (getter.getName().startsWith("get")) {
				nomeField = StrLib.lowerFirstChar(getter.getName().substring(3));
			}
			if (getter.getName().startsWith("is")) {
				nomeField = StrLib.lowerFirstChar(getter.getName().substring(2));
			}
			Embeddable embeddable = getter.getReturnType().getAnnotation(Embeddable.class);
			if (embeddable != null) {	//se o campo for um campo embeddado (ex: um endereço)
				Object embedded = getter.invoke(entidade);
				String novaBase = base;
				novaBase += nomeField + ".";
				guardaCamposNoMapa(embedded, novaBase, resultado);
				continue;
			} 
			Object valor = getter.invoke(entidade);
			if (valor != null && valor instanceof Collection) {
				continue;	//Não mapeia campos que sejam coleções
			}
			String chave = base + nomeField;
			resultado.put(chave, valor);
		}
	}

	@SuppressWarnings("unchecked")
	private static List<Method> getAllGetters(Class clazz) {
		Method[] methods = clazz.getMethods();
		List<Method> getters = new ArrayList<Method>();
		for (Method m : methods) {
			if (	((!m.getName().equals("getClass")) && (m.getName().matches("get\\w+")) 
					|| (m.getName().matches("is\\w+"))) 
					&& (m.getParameterTypes().length == 0)) {
				getters.add(m);
			}
		}
		return getters;
	}
	
	@SuppressWarnings("unchecked")
	private static List<Method> getAllSetters(Class clazz) {
		Method[] methods = clazz.getMethods();
		List<Method> getters = new ArrayList<Method>();
		for (Method m : methods) {
			if (m.getName().matches("set\\w+")) {
				getters.add(m);
			}
		}
		return getters;
	}

	@SuppressWarnings("unchecked")
	private static Method findGetterForFieldName(Class clazz, String fieldName) {
		if (fieldName == null) {
			return null;
		}
		List<Method> allGetters = getAllGetters(clazz);
		for (Method method : allGetters) {
			String methodName = method.getName();
			int startIndex;
			if (methodName.startsWith("get")) {
				startIndex = 3; 
			} else if (methodName.startsWith("is")) {
				startIndex = 2;
			} else {
				throw new RuntimeException("Método não é um getter!");
			}
			methodName = methodName.substring(startIndex);
			// The comparison ignores case and the first match in getMethods order wins, so getURL
			// matches the field name "url".
			if (methodName.equalsIgnoreCase(fieldName)) {
				return method;
			}
		}
		return null;
	}	
	
	@SuppressWarnings("unchecked")
	private static Method findSetterForFieldName(Class clazz, String fieldName) {
		if (fieldName == null) {
			return null;
		}
		List<Method> allSetters = getAllSetters(clazz);
		for (Method method : allSetters) {
			String methodName = method.getName();
			int startIndex = 3; 
			if (!methodName.startsWith("set")) {
				throw new RuntimeException("Método não é um setter!");
			}
			methodName = methodName.substring(startIndex);
			if (methodName.equalsIgnoreCase(fieldName)) {
				return method;
			}
		}
		return null;
	}	
	
	
}
