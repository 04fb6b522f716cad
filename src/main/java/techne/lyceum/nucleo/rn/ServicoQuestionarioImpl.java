/*
 * Builds and runs parameterized SQL for questionnaire screens: applications with their student
 * participants, questionnaire types, questionnaires for a dropdown, applications, and answers to
 * questions. Each method starts from a fixed base query. For each filter argument that
 * Validacoes.ehNullOuVazio reports as present, it appends an "AND ... = :name" clause and a
 * matching DataMap entry. The text and parameters then go to the injected Repositorio. The methods
 * share no state besides that repository, and the listings that take QueryAttributes pass them
 * unchanged to buscarSqlMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service ( "servicoQuestionario" )
public class ServicoQuestionarioImpl
	implements ServicoQuestionario {
	
	@Autowired
	private Repositorio repositorio;

	@Override
	public List<DataMap> listarQuestionarios(String tipo, String questionario, Date dataIni, Date dataFim, String aplicacao, String aluno, QueryAttributes pQueryAttributes) {
		
		
		// Participation and student rows come in through left joins, but the WHERE on
		// pq.TIPO_OBJETO = 'ALUNO' keeps only rows that have a participation of that object type.
		// An application with no participants therefore yields no row. TIPO, QUEST and APLIC join
		// a code and its text with ' - ' for display.
		String sql = " select aq.TIPO_QUESTIONARIO AS TIPOQUEST,  " +
				" aq.QUESTIONARIO AS QUESTIONARIO,  " +
				" aq.APLICACAO AS APLICACAO,  " +
				" aq.TIPO_QUESTIONARIO + ' - ' + t.DESCRICAO as TIPO,  " +
				" aq.QUESTIONARIO + ' - ' + Q.DESCRICAO AS QUEST,  " +
				" aq.APLICACAO + ' - ' + aq.TITULO AS APLIC,  " +
				" pq.CODIGO AS ALUNO,  " +
				" A.NOME_COMPL AS NOME,  " +
				" pq.DATA_PART AS DATA,  " +
				" aq.DT_INICIO as DT_INICIO, aq.DT_FIM as DT_FIM  " +
				"  FROM  " +
				" LY_APLIC_QUESTIONARIO aq  " +
				" LEFT JOIN LY_PARTICIPACAO_QUEST pq on aq.TIPO_QUESTIONARIO = pq.TIPO_QUESTIONARIO  " +
				" AND aq.QUESTIONARIO = pq.QUESTIONARIO and aq.APLICACAO = pq.APLICACAO  " +
				" INNER join LY_TIPO_QUESTIONARIO t on t.TIPO_QUESTIONARIO = aq.TIPO_QUESTIONARIO  " +
				" INNER join ly_questionario q on q.QUESTIONARIO = aq.QUESTIONARIO " +
				" LEFT JOIN LY_ALUNO A ON pq.CODIGO = A.ALUNO  " +
				" WHERE pq.TIPO_OBJETO = 'ALUNO' ";
		
		// Filled alongside the SQL so that every placeholder appended below has a value, and left
		// empty when no filter is given. Example: tipo "X" and aluno "123" with the rest null give
		// "... AND aq.TIPO_QUESTIONARIO = :tipo ... AND pq.CODIGO = :aluno" and two entries.
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(tipo)){
			sql += " AND aq.TIPO_QUESTIONARIO = :tipo ";
			params.put("tipo", tipo);
		}
		
		if(!Validacoes.ehNullOuVazio(questionario)){
			sql += " AND aq.QUESTIONARIO = :questionario ";
			params.put("questionario", questionario);
		}
		
		// The date bounds go through DataUtil.dataHorarioFormatadaSql before binding, while
		// listarAplicacaoQuestionario binds the Date objects as they are. dataIni bounds the
		// application's start date from below, and dataFim bounds its end date from above.
		if(!Validacoes.ehNullOuVazio(dataIni)){
			sql += " AND aq.DT_INICIO >= :dataIni ";
			params.put("dataIni", DataUtil.dataHorarioFormatadaSql(dataIni));
		}
		
		if(!Validacoes.ehNullOuVazio(dataFim)){
			sql += " AND aq.DT_FIM <= :dataFim ";
			params.put("dataFim", DataUtil.dataHorarioFormatadaSql(dataFim));
		}
		
		if(!Validacoes.ehNullOuVazio(aplicacao)){
			sql += " AND aq.APLICACAO = :aplicacao ";
			params.put("aplicacao", aplicacao);
		}
		
		if(!Validacoes.ehNullOuVazio(aluno)){
			sql += " AND pq.CODIGO = :aluno ";
			params.put("aluno", aluno);
		}
		
		sql += " ORDER BY aq.TIPO_QUESTIONARIO, aq.QUESTIONARIO, aq.APLICACAO, pq.CODIGO ";
		
		return repositorio.buscarSqlMap(sql, params, pQueryAttributes);
	}

	@Override
	public List<DataMap> listarTiposQuestionario() {
		
		// Returns every type column plus a TIPO label made of the code and the description.
		String sql = " SELECT *,TIPO_QUESTIONARIO +' - '+ DESCRICAO AS TIPO " + 
					 " FROM LY_TIPO_QUESTIONARIO ";
		
		return repositorio.buscarSqlMap(sql);				
	}

	@Override
	public List<DataMap> listarQuestionarioDrp(String tipo) {
		
		// "WHERE 1=1" lets the optional filter start with AND; without tipo, every questionnaire
		// is returned.
		String sql = " SELECT *,QUESTIONARIO +' - '+ DESCRICAO AS DESCR from LY_QUESTIONARIO WHERE 1=1 ";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(tipo)){
			sql += " AND TIPO_QUESTIONARIO = :tipo ";
			params.put("tipo", tipo);
		}
		
		return repositorio.buscarSqlMap(sql, params);				
	}

	@Override
	public List<DataMap> listarAplicacaoQuestionario(Date dataIni, Date dataFim,String tipoquest, String questionario) {
		
		String sql = " SELECT *,APLICACAO +' - '+TITULO AS DESCR " +
					 " FROM LY_APLIC_QUESTIONARIO WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(dataIni)){
			sql += " AND DT_INICIO >= :dataIni ";
			params.put("dataIni", dataIni);
		}
		
		if(!Validacoes.ehNullOuVazio(dataFim)){
			sql += " AND DT_FIM <= :dataFim ";
			params.put("dataFim", dataFim);
		}
		
		if(!Validacoes.ehNullOuVazio(tipoquest)){
			sql += " AND TIPO_QUESTIONARIO = :tipoquest ";
			params.put("tipoquest", tipoquest);
		}
		
		if(!Validacoes.ehNullOuVazio(questionario)){
			sql += " AND QUESTIONARIO = :questionario ";
			params.put("questionario", questionario);
		}
		
		sql += " ORDER BY DT_INICIO DESC ";
		
		return repositorio.buscarSqlMap(sql, params);			
	}

	@Override
	public List<DataMap> listarRespostasQuestionarios(String tipo,String questionario, String aplicacao, String aluno, QueryAttributes pQueryAttributes) {
		
		// Each answer is joined to its question and question type. The concept joins are left
		// joins, so answers with no matching LY_CONCEITO_RESPOSTA row still appear, with null
		// CONCEITO, DESCR and VALOR. The QUESTAO label is the question number as text, followed by
		// the objective wording, or by the subjective wording when the objective one is null.
		String sql = " select AVA_CODIGO, " +
					 " CONVERT(VARCHAR,q.QUESTAO) + ' - ' + isnull(q.QUESTAO_OBJETIVA,Q.QUESTAO_SUBJETIVA) QUESTAO, " + 
					 " TQ.DESCRICAO AS TIPO_QUESTAO, " + 
				   	 " Q.OBRIGATORIA, " + 
					 " r.RESPOSTA, " +
					 " cq.CONCEITO, " +
					 " cq.DESCRICAO as DESCR, " +
					 " cq.VALOR, " +
					 " r.RESPOSTA_SUBJETIVA AS RESPOSTA_SUB, " +
					 " r.DATA " +
					 " from LY_QUESTAO q " +
					 " inner join LY_RESPOSTA r on q.TIPO_QUESTIONARIO = r.TIPO_QUESTIONARIO and q.QUESTIONARIO = r.QUESTIONARIO AND q.QUESTAO = r.QUESTAO " +
					 " INNER JOIN LY_TIPO_QUESTAO  TQ ON TQ.TIPO = q.TIPO " +
					 " left join LY_CONCEITO_RESPOSTA cr on cr.TIPO_QUESTIONARIO = q.TIPO_QUESTIONARIO " + 
					 "			 and cr.QUESTIONARIO = q.QUESTIONARIO " +
					 "		 	 and cr.QUESTAO = q.QUESTAO and r.APLICACAO = cr.APLICACAO " +
					 " 			 and cr.RESPOSTA = r.RESPOSTA and cr.TIPO = TQ.TIPO " +
					 " left JOIN LY_CONCEITOS_QUEST  cq ON cr.TIPO = cq.TIPO and cq.CONCEITO = cr.CONCEITO "+
					 " WHERE 1 = 1 ";
		
	
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(tipo)){
			sql += " AND Q.TIPO_QUESTIONARIO = :tipo ";
			params.put("tipo", tipo);
		}
		
		if(!Validacoes.ehNullOuVazio(questionario)){
			sql += " AND Q.QUESTIONARIO = :questionario ";
			params.put("questionario", questionario);
		}
		
		if(!Validacoes.ehNullOuVazio(aplicacao)){
			sql += " AND R.APLICACAO = :aplicacao ";
			params.put("aplicacao", aplicacao);
		}
		
		// The student filter matches AVA_CODIGO, the first column of each row.
		if(!Validacoes.ehNullOuVazio(aluno)){
			sql += " AND AVA_CODIGO = :aluno ";
			params.put("aluno", aluno);
		}
		
		// Questions come back in their ORDEM sequence.
		sql += " ORDER BY q.ORDEM ";
		
		return repositorio.buscarSqlMap(sql, params, pQueryAttributes);
	}
}
