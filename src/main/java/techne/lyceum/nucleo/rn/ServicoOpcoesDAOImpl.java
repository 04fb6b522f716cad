/*
 * Lists and saves rows of LY_OPCOES, which are option settings keyed by CHAVE, as a Spring service
 * built on a base DAO whose repository runs native SQL. The listing methods build SQL text piece
 * by piece, adding joins and WHERE terms only for the filters given and binding values as named
 * parameters. Each listed row also gets readable descriptions and the access-restriction settings
 * read with top 1 from LY_OPCOES_ACESSO. The two overridden hooks handle saving: preOperacao
 * assigns the next key and scales the attendance percentage, and validarOperacao fills defaults,
 * checks ranges and writes the restriction settings back to LY_OPCOES_ACESSO.
 */
package techne.lyceum.nucleo.rn;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.ReflectionUtil;

@Service("ServicoOpcoesDAO")
public class ServicoOpcoesDAOImpl extends ServicoOpcoesDAOBase implements ServicoOpcoesDAO {
	
	/**
	 * Unfiltered listing: with null year and period, no WHERE clause is added, so all option rows
	 * come back, newest key first.
	 */
	@Override
	public List<Ly_opcoes> listarOpcoes(){
		return listarOpcoes(null, null);
	}
	
	/**
	 * Filters only by year and period; the unit and course joins stay out because no unit is given
	 * and the extra-columns flag is false.
	 */
	@Override
	public List<Ly_opcoes> listarOpcoes(Short anoCorrente, Byte periodo) {
		return listarOpcoes(anoCorrente, periodo, null, null, false);
	}
	
	/**
	 * Builds the query in fixed order: select list, optional unit/course columns, base joins,
	 * optional unit/course joins, WHERE terms, then ORDER BY. Each WHERE term is appended only for
	 * a non-empty argument.
	 */
	@Override
	public List<Ly_opcoes> listarOpcoes(Short anoCorrente, Byte periodo, String unidade, String curso, boolean exibirSoRestricoesUndiadeCurso){
		// A course filter refers to oc, and oc is joined on ue.FACULDADE, so a unit must be given
		// for those joins to be added; without one the call fails here instead of producing broken
		// SQL.
		if (!Validacoes.ehNullOuVazio(curso))
			Validacoes.validarCampoObrigatorio(unidade, "Unidade de Ensino");
		
		// The scalar subqueries over LY_OPCOES_ACESSO do not depend on o, so every row carries the
		// same restriction values, or NULL when that table is empty. Only the three listed flag
		// combinations get a label; any other gives NULL. PERC_PRESMIN_DISCIPLINA is stored as a
		// fraction and shown here times 100, so 0.75 appears as 75.
		String sql = "SELECT distinct \r\n" + 
				" o.* \r\n" + 
				" ,ofa.NOME_COMP OUTRA_FACULDADE_NOME\r\n" + 
				" ,CASE WHEN GERA_NOTA_HIST = 'MANUAL' THEN\r\n" + 
				"    'Manual'\r\n" + 
				"  WHEN GERA_NOTA_HIST = 'CALC NAO ALT' THEN\r\n" + 
				"    'Automático e não permite Alt. a N. Final e Sit. do Aluno'\r\n" + 
				"  WHEN GERA_NOTA_HIST = 'CALC ALT' THEN\r\n" + 
				"    'Automático e permite Alt. a N. Final e Sit. do Aluno'\r\n" + 
				"  END GERA_NOTA_HIST_DESCRICAO \r\n" + 
				"  ,CASE WHEN TIPO_DT_INI_AGENDA = 'DataInicioAulas' THEN\r\n" + 
				"    'Data Inicial da Turma'\r\n" + 
				"  WHEN TIPO_DT_INI_AGENDA = 'DatadoDia' THEN\r\n" + 
				"    'Data do Dia'\r\n" + 
				"  WHEN TIPO_DT_INI_AGENDA = 'EscolherData' THEN\r\n" + 
				"    'Data Escolhida'\r\n" + 
				"  END TIPO_DT_INI_AGENDA_DESCRICAO\r\n" + 
				"  ,CASE WHEN TIPO_DT_LIMITE_AGENDA = 'DatadaTurma' THEN\r\n" + 
				"    'Data da Turma'\r\n" + 
				"  WHEN TIPO_DT_LIMITE_AGENDA = 'DatadaAula' THEN\r\n" + 
				"    'Data da Aula'\r\n" + 
				"  END TIPO_DT_LIMITE_AGENDA_DESCRICAO \r\n" + 
				"  ,PERC_PRESMIN_DISCIPLINA*100 POR_PRESMIN_DISCIPLINA \r\n" + 
				"  ,CASE WHEN FORAGRADE_EH_FORACURSO = 'S' THEN\r\n" + 
				"    'Fora do Curso do Aluno'\r\n" + 
				"  WHEN FORAGRADE_EH_FORACURSO = 'N' THEN\r\n" + 
				"    'Fora do Currículo do Aluno'\r\n" + 
				"  END CONCEITO_GRADE \r\n" + 
				"  ,d.NOME_COMPL DOCENTE_NOME \r\n" + 
				"  ,ta.DESCRICAO TIPO_ATIVIDADE_DESCRICAO \r\n" + 
				"  ,dc.DESCRICAO TIPO_CRED_DESCRICAO \r\n" + 
				 "  ,(  select \r\n" + 
				 "      top 1 \r\n" + 
				 "      CASE WHEN RESTRICAO_SIMNAO = 'N' AND RESTRICAO_UNIDADE = 'N' AND RESTRICAO_CURSO = 'N' THEN\r\n" + 
				 "        'Sem Restrição'\r\n" + 
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'S' AND RESTRICAO_CURSO = 'N' THEN\r\n" + 
				 "        'Por Unidade'\r\n" + 
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'N' AND RESTRICAO_CURSO = 'S' THEN\r\n" + 
				 "        'Por Curso'\r\n" + 
				 "      END\r\n" + 
				 "    from \r\n" + 
				 "      LY_OPCOES_ACESSO) RESTRICAO\r\n" + 
				 " ,( select \r\n" + 
				 "      top 1 \r\n" + 
				 "      CASE WHEN RESTRICAO_SIMNAO = 'N' AND RESTRICAO_UNIDADE = 'N' AND RESTRICAO_CURSO = 'N' THEN\r\n" + 
				 "        'SR'\r\n" + 
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'S' AND RESTRICAO_CURSO = 'N' THEN\r\n" + 
				 "        'PU'\r\n" + 
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'N' AND RESTRICAO_CURSO = 'S' THEN\r\n" + 
				 "        'PC'\r\n" + 
				 "      END\r\n" + 
				 "    from \r\n" + 
				 "      LY_OPCOES_ACESSO) RESTRICAO_CODIGO \r\n" + 
				 "  ,(select top 1 RESTRICAO_UNID_FIS from LY_OPCOES_ACESSO) RESTRICAO_UNIDADE_FISICA \r\n";
		
		// These columns name the aliases ou, ue, oc and c, which exist only because the same flag
		// forces the unit and course joins below. With the flag on, one option row becomes one row
		// per unit/course pair, and DISTINCT does not merge them.
		if(exibirSoRestricoesUndiadeCurso)
			sql += "  ,ou.FACULDADE \r\n"
					+ "  ,ue.NOME_COMP NOME_FACULDADE\r\n"
					+ "  ,oc.CURSO \r\n"
					+ "  ,c.NOME NOME_CURSO \r\n";
			
		// All four base joins are LEFT joins, so options with no other faculty, docent, activity
		// type or credit type are still listed, with NULL descriptions.
		sql += "from \r\n"
				 + " ly_opcoes o \r\n" 
				 + "left join VW_OUTRAS_FACULDADES ofa \r\n"
				 + " on ofa.OUTRA_FACULDADE=o.OUTRA_FACULDADE \r\n"
				 + "left join VW_DOCENTE d \r\n"
				 + " on d.NUM_FUNC = o.DOCENTE_A_DEFINIR \r\n"
				 + "left join LY_TIPO_ATIVIDADE ta \r\n"
				 + " on ta.TIPO_ATIVIDADE = o.TIPO_ATIV_HORARIO \r\n"
				 + "left join LY_DETALHAMENTO_CRED dc \r\n"
				 + " on dc.TIPO_CRED = o.TIPO_CRED \r\n";
		
		// INNER joins: once added, options with no LY_OPCOES_UNID row, or whose unit is missing
		// from VW_UNIDADE_ENSINO, drop out of the result.
		String sqlUnidadeEnsino = "inner join LY_OPCOES_UNID ou \r\n"
				+ " on o.CHAVE = ou.CHAVE \r\n"
				+ "inner join VW_UNIDADE_ENSINO ue \r\n"
				+ " on ue.FACULDADE = ou.FACULDADE \r\n";
		
		// LEFT joins, so a unit-linked option with no course row for that unit is kept, with NULL
		// course columns.
		String sqlCurso = "left join LY_OPCOES_CURSO oc \r\n"
				+ " on oc.CHAVE = o.CHAVE \r\n"
				+ " and oc.FACULDADE = ue.FACULDADE \r\n"
				+ "left join VW_CURSO c \r\n"
				+ " on c.FACULDADE = oc.FACULDADE \r\n"
				+ " and c.CURSO = oc.CURSO \r\n";

		// Both joins are added when the extra columns were requested, or when a unit is given.
		// sqlCurso must come after sqlUnidadeEnsino because it refers to ue.
		if(exibirSoRestricoesUndiadeCurso || !Validacoes.ehNullOuVazio(unidade)) {
			sql += sqlUnidadeEnsino;
			sql += sqlCurso;
		}

		// hasPrevious records whether WHERE has been written yet, so the first active filter opens
		// the clause and each later one is joined with AND. Example: period only gives "WHERE
		// o.SEM_LETIVO=:periodo"; year and period give "WHERE o.ANO_LETIVO=:ano AND
		// o.SEM_LETIVO=:periodo".
		Map<String,Object> parameters = new HashMap<String,Object>();
		boolean hasPrevious = false;
		if (!Validacoes.ehNullOuVazio(anoCorrente)){
			sql += "WHERE \r\n"
					+ "  o.ANO_LETIVO=:ano \r\n";
			parameters.put("ano", anoCorrente);
			hasPrevious = true;
		}
		
		if (!Validacoes.ehNullOuVazio(periodo)){
			if(hasPrevious)
				sql += "  AND";
			else
				sql += "WHERE \r\n";
			
			sql += "  o.SEM_LETIVO=:periodo \r\n";
			parameters.put("periodo", periodo);
			hasPrevious = true;
		}
		
		// ou exists here because a non-empty unit also triggers the unit join above.
		if (!Validacoes.ehNullOuVazio(unidade)){
			if(hasPrevious)
				sql += "  AND";
			else
				sql += "WHERE \r\n";
			
			sql += " ou.FACULDADE = :unidade \r\n";
			parameters.put("unidade", unidade);
			hasPrevious = true;
		}
		
		// oc is available because a non-empty course already required a unit at the top, and that
		// unit added the joins.
		if(!Validacoes.ehNullOuVazio(curso)) {
			if(hasPrevious)
				sql += "  AND";
			else
				sql += "WHERE \r\n";
			
			sql += " oc.CURSO = :curso\r\n";
			parameters.put("curso", curso);
			hasPrevious = true;	
		}
		
		// Newest configuration first, since keys grow by one on each insert (see preOperacao).
		sql += "order by \r\n"
				+ "  o.CHAVE DESC";
				
		// Columns are mapped onto Ly_opcoes by name; computed aliases such as RESTRICAO_CODIGO
		// travel with the entity and are read back with get("...") in validarOperacao.
		return getRepositorio().buscarSQLDTO(sql,parameters,Ly_opcoes.class);										
	}

	/**
	 * Returns only options with no unit rows and no course rows, meaning settings not tied to any
	 * unit or course.
	 */
	@Override
	public List<Ly_opcoes> listarOpcoesGeraisSemRestricao(Short anoCorrente, Byte periodo) {
		// Differs from listarOpcoes in two ways: the docent name prefers NOME_SOCIAL, and the
		// restriction CASE also maps S/S/S to 'Por Curso'/'PC', in addition to S/N/S.
		String sql = 
				"SELECT distinct \r\n" + 
				" o.* \r\n" + 
				" ,ofa.NOME_COMP OUTRA_FACULDADE_NOME\r\n" + 
				" ,CASE WHEN GERA_NOTA_HIST = 'MANUAL' THEN\r\n" + 
				"    'Manual'\r\n" + 
				"  WHEN GERA_NOTA_HIST = 'CALC NAO ALT' THEN\r\n" + 
				"    'Automático e não permite Alt. a N. Final e Sit. do Aluno'\r\n" + 
				"  WHEN GERA_NOTA_HIST = 'CALC ALT' THEN\r\n" + 
				"    'Automático e permite Alt. a N. Final e Sit. do Aluno'\r\n" + 
				"  END GERA_NOTA_HIST_DESCRICAO \r\n" + 
				"  ,CASE WHEN TIPO_DT_INI_AGENDA = 'DataInicioAulas' THEN\r\n" + 
				"    'Data Inicial da Turma'\r\n" + 
				"  WHEN TIPO_DT_INI_AGENDA = 'DatadoDia' THEN\r\n" + 
				"    'Data do Dia'\r\n" + 
				"  WHEN TIPO_DT_INI_AGENDA = 'EscolherData' THEN\r\n" + 
				"    'Data Escolhida'\r\n" + 
				"  END TIPO_DT_INI_AGENDA_DESCRICAO\r\n" + 
				"  ,CASE WHEN TIPO_DT_LIMITE_AGENDA = 'DatadaTurma' THEN\r\n" + 
				"    'Data da Turma'\r\n" + 
				"  WHEN TIPO_DT_LIMITE_AGENDA = 'DatadaAula' THEN\r\n" + 
				"    'Data da Aula'\r\n" + 
				"  END TIPO_DT_LIMITE_AGENDA_DESCRICAO \r\n" + 
				"  ,PERC_PRESMIN_DISCIPLINA*100 POR_PRESMIN_DISCIPLINA \r\n" + 
				"  ,CASE WHEN FORAGRADE_EH_FORACURSO = 'S' THEN\r\n" + 
				"    'Fora do Curso do Aluno'\r\n" + 
				"  WHEN FORAGRADE_EH_FORACURSO = 'N' THEN\r\n" + 
				"    'Fora do Currículo do Aluno'\r\n" + 
				"  END CONCEITO_GRADE \r\n" + 
				"  ,isnull(d.NOME_SOCIAL,d.NOME_COMPL) DOCENTE_NOME \r\n" + 
				"  ,ta.DESCRICAO TIPO_ATIVIDADE_DESCRICAO \r\n" + 
				"  ,dc.DESCRICAO TIPO_CRED_DESCRICAO \r\n" + 
				 "  ,(  select \r\n" + 
				 "      top 1 \r\n" + 
				 "      CASE WHEN RESTRICAO_SIMNAO = 'N' AND RESTRICAO_UNIDADE = 'N' AND RESTRICAO_CURSO = 'N' THEN\r\n" + 
				 "        'Sem Restrição'\r\n" + 
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'S' AND RESTRICAO_CURSO = 'N' THEN\r\n" + 
				 "        'Por Unidade'\r\n" + 
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'S' AND RESTRICAO_CURSO = 'S' THEN\r\n" + 
				 "        'Por Curso'\r\n" +
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'N' AND RESTRICAO_CURSO = 'S' THEN\r\n" +
				 "        'Por Curso'\r\n" +
				 "      END\r\n" + 
				 "    from \r\n" + 
				 "      LY_OPCOES_ACESSO) RESTRICAO\r\n" + 
				 " ,( select \r\n" + 
				 "      top 1 \r\n" + 
				 "      CASE WHEN RESTRICAO_SIMNAO = 'N' AND RESTRICAO_UNIDADE = 'N' AND RESTRICAO_CURSO = 'N' THEN\r\n" + 
				 "        'SR'\r\n" + 
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'S' AND RESTRICAO_CURSO = 'N' THEN\r\n" + 
				 "        'PU'\r\n" + 
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'S' AND RESTRICAO_CURSO = 'S' THEN\r\n" + 
				 "        'PC'\r\n" +
				 "      WHEN RESTRICAO_SIMNAO = 'S' AND RESTRICAO_UNIDADE = 'N' AND RESTRICAO_CURSO = 'S' THEN\r\n" +
				 "        'PC'\r\n" +
				 "      END\r\n" + 
				 "    from \r\n" + 
				 "      LY_OPCOES_ACESSO) RESTRICAO_CODIGO \r\n" + 
				 "  ,(select top 1 RESTRICAO_UNID_FIS from LY_OPCOES_ACESSO) RESTRICAO_UNIDADE_FISICA \r\n";
			
		// The NOT EXISTS terms always open the WHERE clause, so the optional year and period
		// filters below can start with AND without any hasPrevious tracking.
		sql += "from \r\n"
				+ " ly_opcoes o \r\n" 
				+ "left join VW_OUTRAS_FACULDADES ofa \r\n"
				+ " on ofa.OUTRA_FACULDADE=o.OUTRA_FACULDADE \r\n"
				+ "left join VW_DOCENTE d \r\n"
				+ " on d.NUM_FUNC = o.DOCENTE_A_DEFINIR \r\n"
				+ "left join LY_TIPO_ATIVIDADE ta \r\n"
				+ " on ta.TIPO_ATIVIDADE = o.TIPO_ATIV_HORARIO \r\n"
				+ "left join LY_DETALHAMENTO_CRED dc \r\n"
				+ " on dc.TIPO_CRED = o.TIPO_CRED \r\n"
				+ " where not exists (select 1 from ly_opcoes_unid ou where ou.chave = o.chave) "
				+ " and not exists (select 1 from ly_opcoes_curso oc where oc.chave = o.chave)";

		Map<String,Object> parameters = new HashMap<String,Object>();

		if (!Validacoes.ehNullOuVazio(anoCorrente)){
			sql += " AND o.ANO_LETIVO=:ano \r\n";
			parameters.put("ano", anoCorrente);
		}
		
		if (!Validacoes.ehNullOuVazio(periodo)){
			sql += "  AND o.SEM_LETIVO=:periodo \r\n";
			parameters.put("periodo", periodo);
		}

		sql += "order by \r\n"
				+ "  o.CHAVE DESC";

		return getRepositorio().buscarSQLDTO(sql,parameters,Ly_opcoes.class);
	}
	
	
	/**
	 * Returns the highest CHAVE, or 0 when the table is empty, because isnull replaces the NULL
	 * that MAX gives over no rows.
	 */
	@Override
	public Integer getUltimaChave() {
		String sql = "SELECT isnull(MAX(CHAVE),0) last FROM LY_OPCOES";
		DataMap map = getRepositorio().buscaResultadoUnicoSql(sql);
		return map.getInteger("last");
	}
	
	@Override
	protected void preOperacao(Ly_opcoes entidadeVelha, Ly_opcoes entidadeNova, OperacaoDAO operacao) {
		// Inserts take the key max + 1, so an empty table gives key 1 and max 12 gives 13. The key
		// is read and used without a lock, so two inserts running at the same moment can compute
		// the same value.
		if(operacao == OperacaoDAO.INSERCAO) {
			Integer ultimaChave = getUltimaChave();
			if(!Validacoes.ehNullOuVazio(ultimaChave))
				entidadeNova.setChave(ultimaChave+1);	
		}
		
		// The screen sends a percentage and the table stores a fraction, so 75 becomes 0.75. The
		// listing multiplies it back by 100.
		if((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) && !Validacoes.ehNullOuVazio(entidadeNova.getPerc_presmin_disciplina()))
			entidadeNova.setPerc_presmin_disciplina(entidadeNova.getPerc_presmin_disciplina().divide(new BigDecimal(100)));
	}
	
	/**
	 * Runs only for inserts and updates. Besides checks, it changes entidadeNova (defaults,
	 * derived flags) and writes to LY_OPCOES_ACESSO, so its order of steps matters.
	 */
	@Override
	protected void validarOperacao(Ly_opcoes entidadeVelha, Ly_opcoes entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getChave(), "Chave");
			
			// Reflection fills every one-character column that is still empty with "N". Each
			// declared method whose signature text contains "get" is turned back into a getter
			// name, and its @Column length is read. When that length is 1 and the value is empty,
			// the matching String setter is called with "N".
			try{
				Class c = Ly_opcoes.class;
				Method[] m = c.getDeclaredMethods();
				String get = "";
				for(int i=0; i<m.length; i++){
					if(m[i].toString().contains("get")){
						// Method.toString gives the full signature, so the text after the first
						// "get" with "()" removed yields the getter name, for example "getFoo".
						get = "get"+m[i].toString().split("get")[1].replace("()", "");
						Integer length = (Integer) ReflectionUtil.getValueAnnotationColumn(Ly_opcoes.class, get, "length");
						if(!Validacoes.ehNullOuVazio(length))
							if(length == 1){
								Method met = Ly_opcoes.class.getMethod(get);
								Object obj = met.invoke(entidadeNova);
								if(Validacoes.ehNullOuVazio(obj)){
									met = Ly_opcoes.class.getMethod(get.replace("get", "set"), String.class);
									met.invoke(entidadeNova, "N");
								}
							}
					}
				}
			} catch (Throwable e) {
				// Any reflection failure ends the loop and is only printed. Fields not yet reached
				// keep their empty value, and the later checks still run.
				e.printStackTrace();
			}
			
			// Defaults used when the user left these choices empty. The codes match the CASE
			// labels in the listing queries.
			if(Validacoes.ehNullOuVazio(entidadeNova.getGera_nota_hist()))
				entidadeNova.setGera_nota_hist("MANUAL");
			
			if(Validacoes.ehNullOuVazio(entidadeNova.getTipo_dt_ini_agenda()))
				entidadeNova.setTipo_dt_ini_agenda("DataInicioAulas");
			
			if(Validacoes.ehNullOuVazio(entidadeNova.getTipo_dt_limite_agenda()))
				entidadeNova.setTipo_dt_limite_agenda("DatadaTurma");
			
			// Limits on pre-enrolment option counts apply only when prioritisation is on. Each
			// bound must lie in 1..999, and min must not exceed max, so min 5 with max 3 fails.
			if(Formatador.stringToBoolean(entidadeNova.getPriorizacao())) {
				if(!Validacoes.ehNullOuVazio(entidadeNova.getMin_opcoes_pre_matr())) {
					if(entidadeNova.getMin_opcoes_pre_matr() < 1)
						throw new LyceumException(MensagemLyceum.get("ServicoOpcoesDAO.minimo.opcoes.invalido.numero.menor.permitido"));
					if(entidadeNova.getMin_opcoes_pre_matr() > 999)
						throw new LyceumException(MensagemLyceum.get("ServicoOpcoesDAO.minimo.opcoes.invalido.numero.maior.permitido"));
				}
				
				if(!Validacoes.ehNullOuVazio(entidadeNova.getMax_opcoes_pre_matr())) {
					if(entidadeNova.getMax_opcoes_pre_matr() < 1)
						throw new LyceumException(MensagemLyceum.get("ServicoOpcoesDAO.maximo.opcoes.invalido.numero.menor.permitido"));
					if(entidadeNova.getMax_opcoes_pre_matr() > 999)
						throw new LyceumException(MensagemLyceum.get("ServicoOpcoesDAO.maximo.opcoes.invalido.numero.maior.permitido"));
				}
					
				if(!Validacoes.ehNullOuVazio(entidadeNova.getMin_opcoes_pre_matr()) && !Validacoes.ehNullOuVazio(entidadeNova.getMax_opcoes_pre_matr())) {
					if (entidadeNova.getMin_opcoes_pre_matr().compareTo(entidadeNova.getMax_opcoes_pre_matr()) > 0) {
						throw new LyceumException(MensagemLyceum.get("ServicoOpcoesDAO.minimo.opcoes.eh.maior.que.o.maximo"));
					}
				}
			}
			
			// Sending mode TLS is refused unless the email-sending service flag is on.
			if("TLS".equals(entidadeNova.getForma_envio()) && !Formatador.stringToBoolean(entidadeNova.getUtiliza_serv_email())) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesDAO.forma.envio.TLS.utiliza.servico.envio.email"));
			}
			
			// The incoming value is ignored. The flag becomes "S" only if some LY_OPCOES row
			// already has "S", so this save cannot switch it on or off.
			entidadeNova.setUtiliza_contabilidade("N");
			if(getRepositorio().existeRegistroSql("SELECT 1 FROM LY_OPCOES WHERE UTILIZA_CONTABILIDADE = 'S'", null))
				entidadeNova.setUtiliza_contabilidade("S");
			
			// Same rule as the accounting flag: the value comes from existing rows, not from the
			// form.
			entidadeNova.setPermite_serv_plagio("N");
			if(getRepositorio().existeRegistroSql("SELECT 1 FROM LY_OPCOES WHERE PERMITE_SERV_PLAGIO = 'S'", null))
				entidadeNova.setPermite_serv_plagio("S");
			
			// The institution email is checked only when one is given; an empty value passes.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getInstituicaoemail())){
				if(!Validacoes.validaEmail(entidadeNova.getInstituicaoemail())){
					throw new LyceumException(MensagemLyceum.get("ServicoOpcoesCursoDAO.email.instituicao.invalido"));
				}		
			}
			
			// With preferential pre-enrolment off, its dependent flags are forced to "N".
			if(!Formatador.stringToBoolean(entidadeNova.getPre_matricula_preferencial())) {
				entidadeNova.setPre_matricula_pref_dependencia("N");
				entidadeNova.setRestringe_serie("N");
			}
			
			// Without agenda generation, the agenda start type goes back to its default,
			// overriding any value chosen above.
			if(!Formatador.stringToBoolean(entidadeNova.getGera_agenda()))
				entidadeNova.setTipo_dt_ini_agenda("DataInicioAulas");
			
			// The SSL flag follows the sending mode: "SSL" gives "S", any other mode gives "N".
			// With no mode given, the flag is left unchanged.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getForma_envio())){
				if(entidadeNova.getForma_envio().equals("SSL"))
					entidadeNova.setUtiliza_ssl("S");
				else
					entidadeNova.setUtiliza_ssl("N");
			}
			
			// The stored value is the inverse of the incoming one: a true value is saved as "N",
			// and anything else as "S".
			if(Formatador.stringToBoolean(entidadeNova.getBloq_div_biblio()))
				entidadeNova.setBloq_div_biblio("N");
			else
				entidadeNova.setBloq_div_biblio("S");
			
			// RESTRICAO_CODIGO is the computed column from the listing (SR, PU or PC). It is
			// written to LY_OPCOES_ACESSO, which is created with one row on first use and
			// otherwise updated in every row.
			if(!Validacoes.ehNullOuVazio(entidadeNova.get("RESTRICAO_CODIGO"))){
				if(!getRepositorio().existeRegistroSql("SELECT 1 FROM LY_OPCOES_ACESSO",null)){
					// Positional insert: the three flags fill the first three columns and the
					// fourth, which the listing reads as RESTRICAO_UNID_FIS, starts as 'N'.
					String sql = "INSERT INTO LY_OPCOES_ACESSO VALUES (:restricaoSimNao,:restricaoUnidade,:restricaoCurso,'N')";
					Map<String,Object> parameters = new HashMap<String,Object>();
					
					if(entidadeNova.get("RESTRICAO_CODIGO").equals("SR")){
						parameters.put("restricaoSimNao", "N");
						parameters.put("restricaoUnidade", "N");
						parameters.put("restricaoCurso", "N");
					}else if(entidadeNova.get("RESTRICAO_CODIGO").equals("PU")){
						parameters.put("restricaoSimNao", "S");
						parameters.put("restricaoUnidade", "S");
						parameters.put("restricaoCurso", "N");
					}else if(entidadeNova.get("RESTRICAO_CODIGO").equals("PC")){
						parameters.put("restricaoSimNao", "S");
						parameters.put("restricaoUnidade", "N");
						parameters.put("restricaoCurso", "S");
					}
					
					getRepositorio().executaSQL(sql, parameters);
				}else{
					// No WHERE clause, so every row of LY_OPCOES_ACESSO is updated, which matches
					// the top 1 reads in the listing.
					String sql = "UPDATE LY_OPCOES_ACESSO set RESTRICAO_SIMNAO = :restricaoSimNao, RESTRICAO_UNIDADE = :restricaoUnidade, RESTRICAO_CURSO = :restricaoCurso";
					Map<String,Object> parameters = new HashMap<String,Object>();
					
					if(entidadeNova.get("RESTRICAO_CODIGO").equals("SR")){
						parameters.put("restricaoSimNao", "N");
						parameters.put("restricaoUnidade", "N");
						parameters.put("restricaoCurso", "N");
					}else if(entidadeNova.get("RESTRICAO_CODIGO").equals("PU")){
						parameters.put("restricaoSimNao", "S");
						parameters.put("restricaoUnidade", "S");
						parameters.put("restricaoCurso", "N");
					}else if(entidadeNova.get("RESTRICAO_CODIGO").equals("PC")){
						parameters.put("restricaoSimNao", "S");
						parameters.put("restricaoUnidade", "N");
						parameters.put("restricaoCurso", "S");
					}
					
					getRepositorio().executaSQL(sql, parameters);
				}
			}
			
			// Runs after the restriction block. If that block just created the access row, the
			// existence check below finds it and this value is written by UPDATE, not by a second
			// INSERT.
			if(!Validacoes.ehNullOuVazio(entidadeNova.get("RESTRICAO_UNIDADE_FISICA"))){
				boolean restricaoUnidadeFisica = Formatador.stringToBoolean((Object) entidadeNova.get("RESTRICAO_UNIDADE_FISICA"));
				
				if(!getRepositorio().existeRegistroSql("SELECT 1 FROM LY_OPCOES_ACESSO",null)){
					String sql = "INSERT INTO LY_OPCOES_ACESSO (RESTRICAO_UNID_FIS) VALUES (:restricaoUnidadeFisica)";
					Map<String,Object> parameters = new HashMap<String,Object>();
					if(restricaoUnidadeFisica)	
						parameters.put("restricaoUnidadeFisica", "S");
					else
						parameters.put("restricaoUnidadeFisica", "N");
					getRepositorio().executaSQL(sql, parameters);
				}else{
					String sql = "UPDATE LY_OPCOES_ACESSO set RESTRICAO_UNID_FIS = :restricaoUnidadeFisica";
					Map<String,Object> parameters = new HashMap<String,Object>();
					if(restricaoUnidadeFisica)	
						parameters.put("restricaoUnidadeFisica", "S");
					else
						parameters.put("restricaoUnidadeFisica", "N");
					getRepositorio().executaSQL(sql, parameters);
				}
			}
			
			// The limit is 1 because the value is held as a fraction here (1 means 100%).
			if(!Validacoes.ehNullOuVazio(entidadeNova.getPerc_presmin_disciplina()) && entidadeNova.getPerc_presmin_disciplina().compareTo(new BigDecimal(1)) > 0){
				throw new LyceumException(MensagemLyceum.get("A presença mínima não pode ser maior que 100%."));
			}
		}
	}

}
