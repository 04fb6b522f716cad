/*
 * Checks that the value stored under a key in a DataMap is the id of an existing entity, looking
 * it up through the injected Repositorio. When no entity is found, it adds a message to a
 * LyceumException supplied by the caller, so the caller decides whether to throw. For a key with
 * exactly one dot, it then calls matching setter methods on the entity it found, through
 * reflection. The private static helpers collect the getters and setters of a class and find the
 * getter for a field name; they keep no state.
 */
package techne.lyceum.nucleo.rn;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;

@Service("servicoValidacao")
public class ServicoValidacaoImpl implements ServicoValidacao{

	@Autowired
	private Repositorio repositorio;
	
	@Override
	public <T> void validaEntidadeChaveUnica(DataMap entidadeMap, Class<T> entidade , String chave, LyceumException lyceumException, String mensagem) {
		
		// A missing key or a null value skips the whole check. The value is cast to String before
		// the lookup, so it must be a String.
		if (entidadeMap.get(chave) != null) {
			Object result = repositorio.buscarPorId((String)entidadeMap.get(chave), entidade);
			
			if (result == null) {
				// This only appends the resolved message; the exception is not thrown here.
				lyceumException.addMessage(Mensagem.get(mensagem));
			} else {
				// Example: chave "aluno.curso" splits into two parts, so any method named
				// setCurso, in any letter case, is invoked. A key with no dot, or with two dots,
				// skips this step.
				String[] str = chave.split("\\.");
				if (str.length == 2) {
					Object retorno = null;
					for (Method m : entidade.getMethods()) {
						if (m.getName().matches("(?i)set"+str[1])) {
							try {
								// The found entity itself is passed as the only argument.
								// Reflection failures are printed and swallowed, so the loop goes
								// on to the next method.
								retorno = m.invoke(result, result);								
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							} catch (InvocationTargetException e) {
								e.printStackTrace();
							}	
						}
					}
				}
			}
		}	
	}
	
	
	private static List<Method> getAllGetters(Class c) {
	    Method[] methods = c.getMethods();
	    List<Method> getters = new ArrayList<Method>();
	                
	    // The whole name must match: plain "get" fails because \w+ needs at least one more
	    // character. getClass is left out.
	    for (Method m : methods) {
	        if ( (! m.getName().equals("getClass") && m.getName().matches("get\\w+")) ||
	              m.getName().matches("is\\w+")) {
	            if (m.getParameterTypes().length == 0) {
	                getters.add(m);
	            }           
	        }
	    }
	    return getters;
	}
	
	private static List<Method> getAllSetters(Class c) {
	    Method[] methods = c.getMethods();
	    List<Method> setters = new ArrayList<Method>();
	                
	    for (Method m : methods) {
	        // The number of parameters is not checked, so every public method whose name starts
	        // with set is included.
	        if (m.getName().matches("set\\w+")) {
	            setters.add(m);
	        }
	    }
	    return setters;
	}
	
	private static Method findGetterForFieldName(Class c, String fieldName) {
	    if (fieldName == null) {
	        return null;
	    }
	    
	    List<Method> getters = getAllGetters(c);
	    
	    for (Method m : getters) {
	        String getterName = m.getName();
	        
	        int prefixLength;
	        if (getterName.startsWith("get")) {
	            prefixLength = 3;
	        }
	        else if (getterName.startsWith("is")) {
	            prefixLength = 2;
	        }
	        else {
	            throw new RuntimeException("Método não é um getter!");
	        }
	        
	        String fromGetter = getterName.substring(prefixLength);
	        // Example: getNome gives "Nome", which matches fieldName "nome" because case is
	        // ignored; isAtivo gives "Ativo".
	        if (fromGetter.equalsIgnoreCase(fieldName)) {
	            return m;
	        }
	    }
	    
	    return null;
	}
	
}
