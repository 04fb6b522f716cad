/*
 * Validates and queries candidate exam scheduling records of a concurso. Before an insert or
 * update, validarOperacao first normalises the ten flex fields through ServicoFlexFields. It then
 * loads the contest's exam and checks the interviewer against that exam's type. On updates only,
 * it also loads the contest itself and checks that the contest is active and that the scheduled
 * date lies inside its period. The two listing methods build native SQL, append optional filters
 * as named parameters, and map the rows onto Ly_agendamento_prova_candidato through the inherited
 * repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoConcurso;
import techne.lyceum.nucleo.rn.dao.ServicoAgendamentoProvaCandidatoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agendamento_prova_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_prova_concurso;

@Service(value = "servicoAgendamentoProvaCandidatoDAO")
public class ServicoAgendamentoProvaCandidatoDAOImpl extends ServicoAgendamentoProvaCandidatoDAOBase implements ServicoAgendamentoProvaCandidatoDAO {

	/**
	 * Rewrites the flex-field values inside validarFlexFields.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	/**
	 * Used only on updates, to check the contest's status and period.
	 */
	@Autowired
	private ServicoConcursoDAO servicoConcursoDAO;
	
	/**
	 * Supplies the exam whose tipo_prova decides whether an interviewer is required or forbidden.
	 */
	@Autowired
	private ServicoProvaConcursoDAO servicoProvaConcursoDAO;

	/**
	 * Runs as the subclass validation hook for inserts and updates; any other operation passes
	 * through with no checks. Each broken rule throws LyceumException with a message looked up in
	 * MensagemLyceum.
	 */
	@Override
	protected void validarOperacao(Ly_agendamento_prova_candidato entidadeVelha,
			Ly_agendamento_prova_candidato entidadeNova, OperacaoDAO operacao) {

		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			// Flex fields are rewritten in place on entidadeNova before the other checks, so the
			// record continues with the values the flex-field service returned.
			validarFlexFields(entidadeNova);
			
			// Looks up the exam by concurso and provavest. A null result makes both type checks
			// below false, so neither exception can fire.
			Ly_prova_concurso ly_prova_concurso = servicoProvaConcursoDAO.obterQuestoes(entidadeNova.getConcurso(), entidadeNova.getProvavest());

			// Interviewer and exam type must agree. A given interviewer is rejected for type
			// 'Agendada', and a null or empty one is rejected for type 'Entrevista'; any other
			// type accepts either.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getEntrevistador())){

				if(isTipoProvaValue(ly_prova_concurso, "Agendada")){
					throw new LyceumException(MensagemLyceum.get("ServicoProvaConcursoDAO.nao.deve.ser.informado.entrevistador.para.provas.agendadas"));
				}

			}else {
				//Se o campo estiver vazio e o tipo da prova for Entrevista, dispara uma exception
				if(isTipoProvaValue(ly_prova_concurso, "Entrevista")){
					throw new LyceumException(MensagemLyceum.get("ServicoProvaConcursoDAO.fornecer.entrevistador"));
				}
			}
		}
			
		//Regras para atualizar o agendamento da prova.
		if(operacao.equals(OperacaoDAO.ALTERACAO)) {

			//Valida campos de entrada.
			Validacoes.validarCampoObrigatorio(entidadeNova.getConcurso(), "Concurso");
			
			//Obtem o concurso e valida se o concurso está ativo.
			Ly_concurso ly_concurso = servicoConcursoDAO.obterConcurso(entidadeNova.getConcurso());
			// A contest that is not found skips both the status check and the date checks. A found
			// contest must have a status equal to the text of SituacaoConcurso.Ativo.
			if(!Validacoes.ehNullOuVazio(ly_concurso) && !ly_concurso.getStatus().equals(SituacaoConcurso.Ativo.toString())){
				throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.concurso.nao.ativo"));
			}
			
			if(!Validacoes.ehNullOuVazio(ly_concurso)) {
				Validacoes.validarCampoObrigatorio(entidadeNova.getData(), "Data");
		
				// Only dates strictly before dt_inicio or strictly after dt_fim are rejected, so a
				// date equal to either bound passes.
				if(entidadeNova.getData().before(ly_concurso.getDt_inicio())) {
					throw new LyceumException(MensagemLyceum.get("ServicoProvaConcursoDAO.data.entrevista.menor.que.data.inicio.concurso")); 
				}
				if(entidadeNova.getData().after(ly_concurso.getDt_fim())) {
					throw new LyceumException(MensagemLyceum.get("ServicoProvaConcursoDAO.data.entrevista.maior.que.data.inicio.concurso")); 
				}
			}
		}
		
	}

	/**
	*	Verifica se o tipo da prova é igual ao tipo informado
	*	
	*	@param ly_prova_concurso
	*	@param tipoProva
	* 	@return boolean
	*/
	public boolean isTipoProvaValue(Ly_prova_concurso ly_prova_concurso, String tipoProva){

		// Returns true only when the exam exists, has a non-empty tipo_prova, and that value
		// equals tipoProva exactly, case included. Every other case, including a null exam, gives
		// false.
		if(!Validacoes.ehNullOuVazio(ly_prova_concurso) && 
			!Validacoes.ehNullOuVazio(ly_prova_concurso.getTipo_prova()) && ly_prova_concurso.getTipo_prova().equals(tipoProva)){
			return true;
		}else{
			return false;
		}

	}
			
	@Override
	public List<Ly_agendamento_prova_candidato> listarAgendamentoAval(String concurso, String avaliacao, 
																			String flexField01, String flexField02, String flexField03, 
																			String flexField04, String flexField05, String flexField06,
																			String flexField07, String flexField08, String flexField09, 
																			String flexField10){
			// Lists every candidate of the contest, each marked 'N', left-joined with that
			// candidate's scheduling for the given exam. A candidate without a scheduling still
			// appears, with null scheduling columns. The subquery also brings in the interviewer's
			// name and the physical unit's name.
			String sql = " SELECT c.MARCA, c.CONCURSO, c.CANDIDATO, a.AREA, a.ETAPA, a.PROVAVEST, c.NOME_CANDIDATO, con.MSN_ENTREVISTA," +
							 "           a.DATA, a.HORA_INICIO, a.UNIDADE_FIS, a.NOME_UNIDADE_FIS, a.DEPENDENCIA, a.ENTREVISTADOR , a.NOME_ENTREVISTADOR, " +
							 "        a.FL_FIELD_01, a.FL_FIELD_02, a.FL_FIELD_03, a.FL_FIELD_04, a.FL_FIELD_05, a.FL_FIELD_06, a.FL_FIELD_07, " +
							 "                a.FL_FIELD_08, a.FL_FIELD_09, a.FL_FIELD_10 " +
							 "                                                                             " +
							 "    FROM " +
							 "                                                                                                                      ( SELECT 'N' MARCA, CONCURSO, CANDIDATO " +
							 " , NOME_COMPL as NOME_CANDIDATO FROM LY_CANDIDATO " +
							 "                                                                                                  WHERE CONCURSO =:concurso " +
							 "                                                                                              ) c " +
							 "                                                                                                                    LEFT JOIN" +
							 "                                                                                                                  ( SELECT pc.*, d.NOME_COMPL AS NOME_ENTREVISTADOR, uf.NOME_COMP AS NOME_UNIDADE_FIS" +
							 "                                        FROM LY_AGENDAMENTO_PROVA_CANDIDATO pc" +
							 "                                                                                   LEFT JOIN LY_DOCENTE d ON pc.ENTREVISTADOR = d.NUM_FUNC" +
							 "                                                                       LEFT JOIN LY_UNIDADE_FISICA uf ON pc.UNIDADE_FIS = uf.UNIDADE_FIS" +
							 "                                                             WHERE pc.CONCURSO = :concurso" +
							 "                                                                                            AND PROVAVEST = :avaliacao" +
							 "                                                                                      ";
			
			// The :concurso parameter appears in three places in the SQL but is bound once by
			// name.
			DataMap params = new DataMap();
			params.put("concurso", concurso);
			params.put("avaliacao", avaliacao);

			// Each non-empty flex field adds an equality filter inside the scheduling subquery.
			// Because the filter sits on the right side of the left join, a mismatch blanks that
			// candidate's scheduling columns instead of dropping the candidate.
			if(!Validacoes.ehNullOuVazio(flexField01)) {
				sql += " AND pc.FL_FIELD_01 = :flexField01 ";
				params.put("flexField01", flexField01);
			}
			if(!Validacoes.ehNullOuVazio(flexField02)) {
				sql += " AND pc.FL_FIELD_02 = :flexField02 ";
				params.put("flexField02", flexField02);
			}
			if(!Validacoes.ehNullOuVazio(flexField03)) {
				sql += " AND pc.FL_FIELD_03 = :flexField03 ";
				params.put("flexField03", flexField03);
			}
			if(!Validacoes.ehNullOuVazio(flexField04)) {
				sql += " AND pc.FL_FIELD_04 = :flexField04 ";
				params.put("flexField04", flexField04);
			}
			if(!Validacoes.ehNullOuVazio(flexField05)) {
				sql += " AND pc.FL_FIELD_05 = :flexField05 ";
				params.put("flexField05", flexField05);
			}
			if(!Validacoes.ehNullOuVazio(flexField06)) {
				sql += " AND pc.FL_FIELD_06 = :flexField06 ";
				params.put("flexField06", flexField06);
			}
			if(!Validacoes.ehNullOuVazio(flexField07)) {
				sql += " AND pc.FL_FIELD_07 = :flexField07 ";
				params.put("flexField07", flexField07);
			}
			if(!Validacoes.ehNullOuVazio(flexField08)) {
				sql += " AND pc.FL_FIELD_08 = :flexField08 ";
				params.put("flexField08", flexField08);
			}
			if(!Validacoes.ehNullOuVazio(flexField09)) {
				sql += " AND pc.FL_FIELD_09 = :flexField09 ";
				params.put("flexField09", flexField09);
			}
			if(!Validacoes.ehNullOuVazio(flexField10)) {
				sql += " AND pc.FL_FIELD_10 = :flexField10 ";
				params.put("flexField10", flexField10);
			}

			// Closes the subquery. This must come after every flex filter so that those filters
			// stay inside it.
			sql += "  ) a" +
	     		   "  ON a.CANDIDATO = c.CANDIDATO                  ";
			// The contest row is joined on the parameter, not on c, to add MSN_ENTREVISTA to each
			// row. Being an inner join, it returns no rows when the contest code is missing from
			// LY_CONCURSO.
			sql += " JOIN LY_CONCURSO con ON con.CONCURSO  = :concurso   ";

			List<Ly_agendamento_prova_candidato> retorno = getRepositorio().buscarSQLDTO(sql, params, Ly_agendamento_prova_candidato.class);

			return  retorno;
	}

	/**
	 * A null entity is ignored. Each flex field that is null or empty is left as it is. Every
	 * other field is passed, with this table's name and its column, to ServicoFlexFields and
	 * replaced by the returned value. If that call throws, the remaining fields and later checks
	 * are not reached.
	 */
	private void validarFlexFields(Ly_agendamento_prova_candidato entidade) {

		if(entidade == null) {
			return;
		}
		
		final String TABELA = "LY_AGENDAMENTO_PROVA_CANDIDATO";

		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) 
			entidade.setFl_field_01(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_01", entidade.getFl_field_01()));

		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) 
			entidade.setFl_field_02(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_02", entidade.getFl_field_02()));
	
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) 
			entidade.setFl_field_03(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_03", entidade.getFl_field_03()));
	
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) 
			entidade.setFl_field_04(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_04", entidade.getFl_field_04()));
	
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) 
			entidade.setFl_field_05(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_05", entidade.getFl_field_05()));
	
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) 
			entidade.setFl_field_06(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_06", entidade.getFl_field_06()));
	
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) 
			entidade.setFl_field_07(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_07", entidade.getFl_field_07()));
	
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) 
			entidade.setFl_field_08(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_08", entidade.getFl_field_08()));
	
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) 
			entidade.setFl_field_09(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_09", entidade.getFl_field_09()));
	
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) 
			entidade.setFl_field_10(servicoFlexFields.validarFlexField(TABELA, "FL_FIELD_10", entidade.getFl_field_10()));

	}

	/**
	 * Requires the contest code, then lists its schedulings with the interviewer name, exam type
	 * and physical unit name. The inner join to LY_PROVA_CONCURSO leaves out schedulings with no
	 * matching exam row, while the docente and unit joins are optional.
	 */
	@Override
	public List<Ly_agendamento_prova_candidato> listarAgendamentoProvaCandidato(String concurso, String candidato) {

		Validacoes.validarCampoObrigatorio(concurso, "Concurso");

		String sql =  "SELECT \r\n" + 
					  "  apc.* \r\n" + 
					  "  ,doc.NOME_COMPL DOCENTE_NOME_COMPL\r\n" + 
					  "  ,pc.TIPO_PROVA\r\n" + 
					  "  ,uf.NOME_COMP UNIDADE_FISICA_NOME_COMP\r\n" + 
					  "FROM \r\n" + 
					  "  LY_AGENDAMENTO_PROVA_CANDIDATO apc\r\n" + 
					  "LEFT JOIN LY_DOCENTE doc\r\n" + 
					  "  on doc.NUM_FUNC = apc.ENTREVISTADOR\r\n" + 
					  "INNER JOIN LY_PROVA_CONCURSO pc\r\n" + 
					  "  on pc.CONCURSO = apc.CONCURSO \r\n" + 
					  "  and pc.PROVAVEST = apc.PROVAVEST\r\n" + 
					  "LEFT JOIN LY_UNIDADE_FISICA uf\r\n" + 
					  "  on uf.UNIDADE_FIS = apc.UNIDADE_FIS\r\n" + 
					  "  \r\n" + 
					  "WHERE\r\n" + 
					  "  apc.CONCURSO = :concurso\r\n";
					  
		Map<String, Object> parameters = new HashMap<>();

		// A null or empty candidato lists the whole contest; otherwise only that candidate's rows
		// are returned.
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql += "  and apc.CANDIDATO = :candidato\r\n";
			parameters.put("candidato", candidato);
		}

		parameters.put("concurso", concurso);

		return getRepositorio().buscarSQLDTO(sql, parameters, Ly_agendamento_prova_candidato.class);

	}

}
