/*
 * Tests user-written SQL before it is stored. Each method rejects text holding write or server
 * keywords, runs any remaining SELECT through the injected Repositorio, and inspects the first
 * returned row for required column names. Results come back as a message string, with null meaning
 * the query passed. Only SQLGrammarException from the repository is turned into a message; other
 * failures propagate to the caller. The three methods share only the repository and the keyword
 * pattern.
 */
package techne.lyceum.util;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.exception.SQLGrammarException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

@Service("TestaQuery")
public class TestaQueryImpl implements TestaQuery {
	
	/** Write and server statements, as whole words, that a tested query may not hold. */
	private static final String COMANDOS_DE_ESCRITA = "(?s).*\\b(MERGE|TRUNCATE|EXEC|EXECUTE|CALL|INTO|DENY|BULK|DBCC|BACKUP|RESTORE|SHUTDOWN|KILL)\\b.*";
	
	@Autowired
	private Repositorio repositorio;
	
	/**
	 * pSQL and colunas must be non-null. Placeholders are replaced first so the test run sees
	 * literal values: text and code slots become '' and the docente slot becomes 0.
	 */
	public String validarSqlCommand(String pSQL, List<String> colunas){

		if (pSQL.contains("%%ALUNO"))
        {
			pSQL = pSQL.replace("%%ALUNO%%", "''");
        }

		if (pSQL.contains("%%SERVICO"))
		{
			pSQL = pSQL.replace("%%SERVICO%%", "''");
		}

		if (pSQL.contains("%%DOCENTE"))
		{
			pSQL = pSQL.replace("%%DOCENTE%%", "0");
		}

		if (pSQL.contains("%%CENTRO_CUSTO"))
		{
			pSQL = pSQL.replace("%%CENTRO_CUSTO%%", "''");
		}

		if (pSQL.contains("%%NATUREZA"))
		{
			pSQL = pSQL.replace("%%NATUREZA%%", "''");
		}

		if (pSQL.contains("%%COD_LANC"))
		{
			pSQL = pSQL.replace("%%COD_LANC%%", "''");
		}
		
        String mensagemErro = null;

		// Matching is done on the uppercased text and, apart from ALTER and the pattern words, by
		// substring, so an identifier such as UPDATED_AT also trips the check. The pattern uses
		// (?s) so that a keyword after a line break still matches.
		if ((pSQL.toUpperCase().indexOf("INSERT") != -1) || (pSQL.toUpperCase().indexOf("UPDATE") != -1) ||
            (pSQL.toUpperCase().indexOf("DELETE") != -1) || (pSQL.toUpperCase().indexOf("CREATE") != -1) ||
            (pSQL.toUpperCase().indexOf("DROP") != -1) || pSQL.toUpperCase().matches("(?s).*\\bALTER\\b.*") ||
            (pSQL.toUpperCase().indexOf("GRANT") != -1) || (pSQL.toUpperCase().indexOf("REVOKE") != -1) ||
            pSQL.toUpperCase().matches(COMANDOS_DE_ESCRITA))
			mensagemErro = "Palavras reservadas inválidas no comando informado!";

        // Text with no SELECT anywhere gets the generic message, and this replaces a reserved-word
        // message that was already set.
        if (pSQL.toUpperCase().indexOf("SELECT") != -1)
        {
            // a command with reserved words is never executed
            if (mensagemErro == null)
            {
            try
            {
                int colunaValidas = 0;
                
                StringBuilder consultaSQL = new StringBuilder(pSQL);

				List<DataMap> opcoes = new ArrayList<DataMap>();
				// The query really runs here, with the placeholders already filled in; only the
				// first row is read.
				opcoes = repositorio.buscarSqlMap(consultaSQL.toString());
                
                // An empty result skips the column check, so a query that returns no rows passes
                // with null.
                if(!Validacoes.ehNullOuVazio(opcoes))
                {
                	// Each requested name must be a key of the first row. With colunas
                	// ["VALOR","DESCRICAO"] and only VALOR present, the count is 1 of 2 and the
                	// column message is set. A repeated name is counted once per occurrence.
                	for(String coluna : colunas){
                		if(opcoes.get(0).containsKey(coluna))
							colunaValidas++;
					}
                	if(colunas.size() != colunaValidas)
						mensagemErro = "Coluna Valor e/ou Coluna descrição inválido(s).";
                }
            }
            catch (SQLGrammarException ex)
            {
				// Only grammar errors are caught; the cause's message is appended after two line
				// breaks.
				mensagemErro = "Favor informar um comando sql válido!\n\nErro: " + ex.getCause().getMessage();
			}
            }
        }
        else
        {
			mensagemErro = "Favor informar um comando sql válido!";
		}

        return mensagemErro;
    }

	    
    /**
     * Unlike validarSqlCommand, this method answers a null query with a message. The whole text is
     * uppercased before it is checked and run, so string literals are passed to the repository
     * uppercased too: ANO = 'abc' is sent as ANO = 'ABC'.
     */
    public String validarConsultaRetornaAluno(String pSQL)
    {
        String mensagemErro = null;
        String[] ConsultaFrag = new String[100];
        StringBuilder consultaSQL;
        List<DataMap> retorno;
        
        
        if (pSQL == null)
        {
            mensagemErro = "Consulta vazia, favor informar um comando sql válido!";
            return mensagemErro;
        }
        
        pSQL = pSQL.toUpperCase();
        
        // ALTER is matched as a substring here, unlike the word match in validarSqlCommand, so a
        // name containing ALTER is rejected.
        if ((pSQL.indexOf("INSERT") != -1) || (pSQL.indexOf("DELETE") != -1) ||
            (pSQL.indexOf("UPDATE") != -1) || (pSQL.indexOf("CREATE") != -1) ||
            (pSQL.indexOf("DROP") != -1) || (pSQL.indexOf("ALTER") != -1) ||
            (pSQL.indexOf("GRANT") != -1) || (pSQL.indexOf("REVOKE") != -1) || pSQL.matches(COMANDOS_DE_ESCRITA))
        {
            mensagemErro = "Palavras reservadas inválidas no comando informado!";
        }
        else
            if (pSQL.indexOf("SELECT") != -1)
            {
                try
                {
                    consultaSQL = new StringBuilder(pSQL);
                    retorno = new ArrayList<DataMap>();
                    retorno = repositorio.buscarSqlMap(consultaSQL.toString());

                   // Passing needs a non-empty result whose first row has an ALUNO key; a result
                   // with no rows gets the no-student message.
                   if(!Validacoes.ehNullOuVazio(retorno)){
                	   if(retorno.get(0).containsKey("ALUNO")) {
                		   // valid query: no message
                	   }else {
                           mensagemErro = "Consulta inválida. A consulta deve ser um select que retorne o código do aluno." +
                                            "Exemplo: SELECT DISTINCT ALUNO FROM LY_MATRICULA WHERE ANO = '2010' ";
                      }
                   } else {
                       mensagemErro = "Consulta não retornou nenhum aluno.";
                   }
                }
                catch (SQLGrammarException ex)
                {
                    mensagemErro = "Consulta inválida. A consulta deve ser um select que retorne o código do aluno." +
                                    "Exemplo: SELECT DISTINCT ALUNO FROM LY_MATRICULA WHERE ANO = '2010' " +
                                    "- Erro: " + ex.getCause().getMessage();
                }
            }
            else
            {
                // Reached when no reserved word is found and the text has no SELECT.
                mensagemErro = "Consulta inválida. A consulta deve ser um select que retorne o código do aluno." +
                                "Exemplo: SELECT DISTINCT ALUNO FROM LY_MATRICULA WHERE ANO = '2010' ";
            }
        
        return mensagemErro;
    }
    
    /**
     * Follows the same flow as validarConsultaRetornaAluno, but the first row must carry a
     * COBRANCA key; an empty result returns the same no-student message text.
     */
    public String validarConsultaRetornaCobranca(String pSQL)
    {
        String mensagemErro = null;
        String[] ConsultaFrag = new String[100];
        StringBuilder consultaSQL;
        List<DataMap> retorno;

        if (pSQL == null)
        {
            mensagemErro = "Consulta vazia, favor informar um comando sql válido!";
            return mensagemErro;
        }
        pSQL = pSQL.toUpperCase();

        if ((pSQL.indexOf("INSERT") != -1) || (pSQL.indexOf("DELETE") != -1) ||
            (pSQL.indexOf("UPDATE") != -1) || (pSQL.indexOf("CREATE") != -1) ||
            (pSQL.indexOf("DROP") != -1) || (pSQL.indexOf("ALTER") != -1) ||
            (pSQL.indexOf("GRANT") != -1) || (pSQL.indexOf("REVOKE") != -1) || pSQL.matches(COMANDOS_DE_ESCRITA))
            mensagemErro = "Palavras reservadas inválidas no comando informado!";
        else
        {
            if (pSQL.indexOf("SELECT") != -1)
            {
                try
                {
                	consultaSQL = new StringBuilder(pSQL);
                    retorno = new ArrayList<DataMap>();
                    retorno = repositorio.buscarSqlMap(consultaSQL.toString());

                    if(!Validacoes.ehNullOuVazio(retorno)){
                 	   if(retorno.get(0).containsKey("COBRANCA")) {
                 		   // valid query: no message
                 	   }else {
                            mensagemErro = "Consulta inválida. A consulta deve ser um select que retorne o código da cobrança." +
                                             "Exemplo: SELECT DISTINCT COBRANCA FROM LY_COBRANCA WHERE ANO = '2010' ";
                       }
                    } else {
                        mensagemErro = "Consulta não retornou nenhum aluno.";
                    }
                }
                catch (SQLGrammarException ex)
                {
                    // Grammar errors are folded into the same example message with the cause's
                    // text appended; other exceptions propagate.
                    mensagemErro = "Consulta inválida. A consulta deve ser um select que retorne o código da cobrança." +
                                    "Exemplo: SELECT DISTINCT COBRANCA FROM LY_COBRANCA WHERE ANO = '2010' " +
                                    "- Erro: " + ex.getCause().getMessage();
                }
            }
            else
            {
                mensagemErro = "Consulta inválida. A consulta deve ser um select que retorne o código da cobrança." +
                                "Exemplo: SELECT DISTINCT COBRANCA FROM LY_COBRANCA WHERE ANO = '2010' ";
            }
        }

        return mensagemErro;
    }		
}
