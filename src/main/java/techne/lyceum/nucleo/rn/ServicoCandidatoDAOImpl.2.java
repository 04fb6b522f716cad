package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_valida_ly_candidato;
import techne.lyceum.nucleo.rn.dao.ServicoCandidatoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.util.FuncoesParser;
import techne.lyceum.util.Validacoes;

/**
 * Candidate persistence service. Validation is delegated to the A_valida_ly_candidato stored
 * procedure, and a questionnaire application is generated after insertion. The private queries all
 * use named parameters bound through a map.
 */
@Service("servicoCandidatoDAO")
public class ServicoCandidatoDAOImpl extends ServicoCandidatoDAOBase implements ServicoCandidatoDAO {

	@Autowired
	private ServicoAvaliacaoInstitucional servicoAvaliacaoInstitucional;

	/**
	 * Executa o entry-point responsável pela validação das propriedades do candidato.
	 * Caso o candidato não seja considerado válido, uma exceção do tipo
	 * {@link LyceumException} será lançada com a mensagem recebida. Se nenhuma
	 * mensagem for recebida, uma mensagem padrão será lançada.
	 * 
	 * @param entidadeNova
	 *            Os dados do candidato
	 */
	public void executaEPA_Valida_ly_candidato(Ly_candidato entidadeNova) {
		// Every candidate column is copied into the procedure's parameters. Numeric fields go
		// through FuncoesParser.toBigDecimal because those parameters take BigDecimal. A column
		// added to Ly_candidato is not validated unless it is also set here.
		A_valida_ly_candidato.Params parametrosValidaCandidato = new A_valida_ly_candidato.Params();
		parametrosValidaCandidato.setP_aluno(entidadeNova.getAluno());
		parametrosValidaCandidato.setP_anoconcl_2g(FuncoesParser.toBigDecimal(entidadeNova.getAnoconcl_2g()));
		parametrosValidaCandidato.setP_area(entidadeNova.getArea());
		parametrosValidaCandidato.setP_autenticacao(entidadeNova.getAutenticacao());
		parametrosValidaCandidato.setP_bairro(entidadeNova.getBairro());
		parametrosValidaCandidato.setP_bol_dt_venc(entidadeNova.getBol_dt_venc());
		parametrosValidaCandidato.setP_boleto_cod_barras(entidadeNova.getBoleto_cod_barras());
		parametrosValidaCandidato.setP_boleto_ipte(entidadeNova.getBoleto_ipte());
		parametrosValidaCandidato.setP_boleto_nosso_numero(FuncoesParser.toBigDecimal(entidadeNova.getBoleto_nosso_numero()));
		parametrosValidaCandidato.setP_boleto_pago(entidadeNova.getBoleto_pago());
		parametrosValidaCandidato.setP_boleto_tipo_pagamento(entidadeNova.getBoleto_tipo_pagamento());
		parametrosValidaCandidato.setP_boleto_valor(entidadeNova.getBoleto_valor_pago());
		parametrosValidaCandidato.setP_boleto_via(FuncoesParser.toBigDecimal(entidadeNova.getBoleto_via()));
		parametrosValidaCandidato.setP_candidato(entidadeNova.getCandidato());
		parametrosValidaCandidato.setP_canhoto(entidadeNova.getCanhoto());
		parametrosValidaCandidato.setP_cep(entidadeNova.getCep());
		parametrosValidaCandidato.setP_classif_concurso(FuncoesParser.toBigDecimal(entidadeNova.getClassif_concurso()));
		parametrosValidaCandidato.setP_classif_curso(FuncoesParser.toBigDecimal(entidadeNova.getClassif_curso()));
		parametrosValidaCandidato.setP_classificacao(FuncoesParser.toBigDecimal(entidadeNova.getClassificacao()));
		parametrosValidaCandidato.setP_colaborador(entidadeNova.getColaborador());
		parametrosValidaCandidato.setP_concurso(entidadeNova.getConcurso());
		parametrosValidaCandidato.setP_cor_raca(entidadeNova.getCor_raca());
		parametrosValidaCandidato.setP_cpf(entidadeNova.getCpf());
		parametrosValidaCandidato.setP_cpf_proprio(entidadeNova.getCpf_proprio());
		parametrosValidaCandidato.setP_curriculo(entidadeNova.getCurriculo());
		parametrosValidaCandidato.setP_curso(entidadeNova.getCurso());
		parametrosValidaCandidato.setP_curso_superior(entidadeNova.getCurso_superior());
		parametrosValidaCandidato.setP_ddd_fone(entidadeNova.getDdd_fone());
		parametrosValidaCandidato.setP_ddd_fone_celular(entidadeNova.getDdd_fone_celular());
		parametrosValidaCandidato.setP_ddd_fone_comercial(entidadeNova.getDdd_fone_comercial());
		parametrosValidaCandidato.setP_ddd_fone_recado(entidadeNova.getDdd_fone_recado());
		parametrosValidaCandidato.setP_desclassificado(entidadeNova.getDesclassificado());
		parametrosValidaCandidato.setP_doc_entregue(entidadeNova.getDoc_entregue());
		parametrosValidaCandidato.setP_dt_atendimento(entidadeNova.getDt_atendimento());
		parametrosValidaCandidato.setP_dt_inscricao(entidadeNova.getDt_inscricao());
		parametrosValidaCandidato.setP_dt_nasc(entidadeNova.getDt_nasc());
		parametrosValidaCandidato.setP_dt_prospecto(entidadeNova.getDt_prospecto());
		parametrosValidaCandidato.setP_e_mail(entidadeNova.getE_mail());
		parametrosValidaCandidato.setP_end_compl(entidadeNova.getEnd_compl());
		parametrosValidaCandidato.setP_end_num(entidadeNova.getEnd_num());
		parametrosValidaCandidato.setP_endereco(entidadeNova.getEndereco());
		parametrosValidaCandidato.setP_entrevistador(FuncoesParser.toBigDecimal(entidadeNova.getEntrevistador()));
		parametrosValidaCandidato.setP_enviou_docs_correio(entidadeNova.getEnviou_docs_correio());
		parametrosValidaCandidato.setP_estado_civil(entidadeNova.getEstado_civil());
		parametrosValidaCandidato.setP_etapa_ingresso(FuncoesParser.toBigDecimal(entidadeNova.getEtapa_ingresso()));
		parametrosValidaCandidato.setP_etapa_situacao(entidadeNova.getEtapa_situacao());
		parametrosValidaCandidato.setP_fone(entidadeNova.getFone());
		parametrosValidaCandidato.setP_fone_celular(entidadeNova.getFone_celular());
		parametrosValidaCandidato.setP_fone_comercial(entidadeNova.getFone_comercial());
		parametrosValidaCandidato.setP_fone_recado(entidadeNova.getFone_recado());
		parametrosValidaCandidato.setP_formacao_mae(entidadeNova.getFormacao_mae());
		parametrosValidaCandidato.setP_formacao_pai(entidadeNova.getFormacao_pai());
		parametrosValidaCandidato.setP_fumante(entidadeNova.getFumante());
		parametrosValidaCandidato.setP_horario_prova(FuncoesParser.toBigDecimal(entidadeNova.getHorario_prova()));
		parametrosValidaCandidato.setP_inscr_internet(entidadeNova.getInscr_internet());
		parametrosValidaCandidato.setP_instituicao_anterior(entidadeNova.getInstituicao_anterior());
		parametrosValidaCandidato.setP_isento(entidadeNova.getIsento());
		parametrosValidaCandidato.setP_isento_motivo(entidadeNova.getIsento_motivo());
		parametrosValidaCandidato.setP_lingua(entidadeNova.getLingua());
		parametrosValidaCandidato.setP_local_inscricao(entidadeNova.getLocal_inscricao());
		parametrosValidaCandidato.setP_media_padronizada(entidadeNova.getMedia_padronizada());
		parametrosValidaCandidato.setP_media_simples(entidadeNova.getMedia_simples());
		parametrosValidaCandidato.setP_modo_selecao(entidadeNova.getModo_selecao());
		parametrosValidaCandidato.setP_modo_selecao_orig(entidadeNova.getModo_selecao_orig());
		parametrosValidaCandidato.setP_motivo_desclassif(entidadeNova.getMotivo_desclassif());
		parametrosValidaCandidato.setP_municipio(entidadeNova.getMunicipio());
		parametrosValidaCandidato.setP_municipio_nasc(entidadeNova.getMunicipio_nasc());
		parametrosValidaCandidato.setP_nacionalidade(entidadeNova.getNacionalidade());
		parametrosValidaCandidato.setP_necessidade_especial(entidadeNova.getNecessidade_especial());
		parametrosValidaCandidato.setP_nome_abrev(entidadeNova.getNome_abrev());
		parametrosValidaCandidato.setP_nome_compl(entidadeNova.getNome_compl());
		parametrosValidaCandidato.setP_nome_mae(entidadeNova.getNome_mae());
		parametrosValidaCandidato.setP_nome_pai(entidadeNova.getNome_pai());
		parametrosValidaCandidato.setP_nota_final(entidadeNova.getNota_final());
		parametrosValidaCandidato.setP_nr_ficha(entidadeNova.getNr_ficha());
		parametrosValidaCandidato.setP_obs(entidadeNova.getObs());
		parametrosValidaCandidato.setP_observacao(entidadeNova.getObservacao());
		parametrosValidaCandidato.setP_origem_inscricao(entidadeNova.getOrigem_inscricao());
		parametrosValidaCandidato.setP_outra_faculdade(entidadeNova.getOutra_faculdade());
		parametrosValidaCandidato.setP_pais_nasc(entidadeNova.getPais_nasc());
		parametrosValidaCandidato.setP_pessoa(FuncoesParser.toBigDecimal(entidadeNova.getPessoa()));
		parametrosValidaCandidato.setP_registro_enem(entidadeNova.getRegistro_enem());
		parametrosValidaCandidato.setP_resp_quest_socecon(entidadeNova.getResp_quest_socecon());
		parametrosValidaCandidato.setP_rg_dtexp(entidadeNova.getRg_dtexp());
		parametrosValidaCandidato.setP_rg_emissor(entidadeNova.getRg_emissor());
		parametrosValidaCandidato.setP_rg_num(entidadeNova.getRg_num());
		parametrosValidaCandidato.setP_rg_tipo(entidadeNova.getRg_tipo());
		parametrosValidaCandidato.setP_rg_uf(entidadeNova.getRg_uf());
		parametrosValidaCandidato.setP_sala(entidadeNova.getSala());
		parametrosValidaCandidato.setP_sala_especial(entidadeNova.getSala_especial());
		parametrosValidaCandidato.setP_senha_web(entidadeNova.getSenha_web());
		parametrosValidaCandidato.setP_serie_cursando(FuncoesParser.toBigDecimal(entidadeNova.getSerie_cursando()));
		parametrosValidaCandidato.setP_sexo(entidadeNova.getSexo());
		parametrosValidaCandidato.setP_sit_candidato_vest(entidadeNova.getSit_candidato_vest());
		parametrosValidaCandidato.setP_tipo_cred(entidadeNova.getTipo_cred());
		parametrosValidaCandidato.setP_tipo_ingresso(entidadeNova.getTipo_ingresso());
		parametrosValidaCandidato.setP_total_pontos(entidadeNova.getTotal_pontos());
		parametrosValidaCandidato.setP_treineiro(entidadeNova.getTreineiro());
		parametrosValidaCandidato.setP_turno(entidadeNova.getTurno());
		parametrosValidaCandidato.setP_unidade(entidadeNova.getUnidade());
		parametrosValidaCandidato.setP_unidade_fisica(entidadeNova.getUnidade_fisica());

		// The procedure fills the output parameters P_valido and P_msg in this same Params object,
		// so they can only be read after this call.
		A_valida_ly_candidato.execute(getRepositorio(), parametrosValidaCandidato);
		String mensagem = parametrosValidaCandidato.getP_msg();

		// A missing or empty P_valido counts as invalid, just like "N" in any case; any other
		// value, such as "S", counts as valid.
		boolean valido = !Validacoes.ehNullOuVazio(parametrosValidaCandidato.getP_valido())
				&& !parametrosValidaCandidato.getP_valido().equalsIgnoreCase("N");

		// The else belongs to the inner if: an invalid result with a message throws that message,
		// and an invalid result without one throws the fixed text below.
		if (!valido)
			if (!Validacoes.ehNullOuVazio(mensagem))
				throw new LyceumException(mensagem);
			else
				throw new LyceumException(
						"Erro na inserção do candidato no entry-point A_valida_ly_candidato. Mensagem de erro não especificada.");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void posOperacao(Ly_candidato entidadeVelha, Ly_candidato entidadeNova, OperacaoDAO operacao) {
		// The questionnaire is generated only on insertion, and only when the candidate has a
		// contest and that contest has a questionnaire. Updates and deletions never create one.
		if (operacao == OperacaoDAO.INSERCAO && !Validacoes.ehNullOuVazio(entidadeNova.getConcurso()))
			if (servicoAvaliacaoInstitucional.concursoPossuiQuestionario(entidadeNova.getConcurso()))
				servicoAvaliacaoInstitucional.geraAplicacaoQuestionarioCandidato(entidadeNova.getConcurso(),
						entidadeNova.getCandidato());
	}

	/**
	 * Throws when the candidate has a vestibular option whose course belongs to the given area.
	 * The message names the course from the first row returned. It returns normally when no such
	 * option exists.
	 */
	private void mayAlterArea(String codConcurso, String codCandidato, String codArea) {
		// Busca um curso opção de vestibular do candidato cuja área é a área
		// informada
		String sql = "SELECT cv.CURSO_VEST as curso_vest "
				+ "FROM LY_OPCOES_VEST ov INNER JOIN LY_CURSO_VEST cv ON cv.CONCURSO = ov.CONCURSO AND cv.CURSO_VEST = ov.CURSO_VEST "
				+ "WHERE ov.CONCURSO = :codConcurso "
				+ "  AND ov.CANDIDATO = :codCandidato "
				+ "  AND cv.AREA = :codArea ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("codArea", codArea);

		// A null map means no option of the candidate falls in that area.
		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		if (resultadoMap != null) {
			throw new LyceumException(
					MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.area.nao.pode.ser.alterada", resultadoMap.getString("curso_vest")));
		}
	}

	/**
	 * Returns null when the other institution is not registered in LY_OUTRAS_FACULDADES, and also
	 * when its LOCAL_VEST is empty.
	 */
	private String obtemLocalVest(String outraFaculdade) {
		String sql = "SELECT LOCAL_VEST as local_vest " +
				"FROM LY_OUTRAS_FACULDADES " +
				"WHERE OUTRA_FACULDADE = :outraFaculdade ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("outraFaculdade", outraFaculdade);

		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		return resultadoMap == null ? null : resultadoMap.getString("local_vest");
	}

	private boolean existeOutraFaculdade(String outraFaculdade) {
		String sql = "SELECT 1 FROM LY_OUTRAS_FACULDADES WHERE OUTRA_FACULDADE = :outraFaculdade ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("outraFaculdade", outraFaculdade);

		return getRepositorio().existeRegistroSql(sql, params);
	}

	/**
	 * Verifica o agendamento do horário da prova para o candidato
	 * Verificar conflito se o horário da prova for para o candidato de acordo com
	 * o entrevistador
	 */
	private boolean existeConflitoAgendamentoHorarioProvaDoCandidato(String codConcurso, String codCandidato,
			Long horarioProva, Long codEntrevistador) {
		// CANDIDATO <> :codCandidato keeps the candidate's own row from counting as a conflict
		// when their record is rechecked. A conflict means another candidate in the same contest
		// has the same slot and the same interviewer.
		String sql =
				"SELECT 1 FROM LY_CANDIDATO " +
						"WHERE CONCURSO = :codConcurso " +
						"AND CANDIDATO <> :codCandidato " +

						"  AND HORARIO_PROVA = :horarioProva " +
						"AND ENTREVISTADOR = :codEntrevistador ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("horarioProva", horarioProva);
		params.put("codEntrevistador", codEntrevistador);

		return getRepositorio().existeRegistroSql(sql, params);
	}

	private boolean existePassaporteDuplicadoDoCandidato(String codConcurso, String codCandidato, String passaporte,
			Long codPessoa, String rgNum, String cpf) {
		// The candidate's own row is excluded, so only another candidate in the same contest with
		// this passport counts as a duplicate.
		String sql =
				"SELECT 1 FROM LY_CANDIDATO " +
						"WHERE CONCURSO = :codConcurso " +
						"AND CANDIDATO <> :codCandidato " +
						"AND PASSAPORTE = :passaporte ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);
		params.put("passaporte", passaporte);

		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			// The UNION adds a second check against LY_PESSOA: another person, excluding this
			// candidate's own pessoa, with the same passport and the same RG number. The
			// :passaporte parameter is bound once and used by both SELECTs.
			sql = sql +
					"UNION " +
					"SELECT 1 FROM LY_PESSOA " +
					"WHERE PASSAPORTE = :passaporte " +
					"AND PESSOA <> :codPessoa " +
					"AND RG_NUM = :rgNum ";

			params.put("codPessoa", codPessoa);
			params.put("rgNum", rgNum);

			// The CPF filter is added only for a non-empty CPF that is not the eleven-zero
			// literal; otherwise the LY_PESSOA branch matches on passport and RG alone.
			if (!Validacoes.ehNullOuVazio(cpf) && !cpf.equals("00000000000")) {
				// This AND is appended after the UNION, so the CPF condition filters only the
				// LY_PESSOA branch, never the LY_CANDIDATO one.
				sql = sql +
						"AND CPF = :cpf ";

				params.put("cpf", cpf);
			}
		}

		return getRepositorio().existeRegistroSql(sql, params);
	}

	private void validaCand(String codConcurso, String codCandidato, Long horarioProva) {
		// Slots with no agenda row for the contest have no vacancy limit, so nothing is checked
		// for them.
		if (existeConcursoAgendaDoHorarioProva(codConcurso, horarioProva)) {
			Long horarioProvaDoCandidato = obtemHorarioProvaAgendadoDoCandidato(codConcurso, codCandidato);

			// The capacity check runs only when the candidate already holds a scheduled slot
			// different from the requested one. A candidate with no slot (null), or one keeping
			// the same slot, passes without counting vacancies.
			if (horarioProvaDoCandidato != null && horarioProvaDoCandidato.compareTo(horarioProva) != 0) {
				Long totalAlunosAgendados = obtemTotalAlunosAgendados(codConcurso, horarioProva);
				Long numVagas = obtemNumVagasDoAgendamento(codConcurso, horarioProva);

				// Full means vacancies less than or equal to the candidates already booked. With
				// 30 vacancies and 30 booked it throws; with 30 and 29 it passes. If either value
				// is null, no limit is enforced.
				if (totalAlunosAgendados != null && numVagas != null
						&& numVagas.compareTo(totalAlunosAgendados) <= 0) { // Verifica se atingiu o limite máximo de vagas
					throw new LyceumException(MensagemLyceum.get("ServicoCandidatoDAOImpl.horario.prova.atingiu.limite.maximo.vagas"));
				}
			}
		}
	}

	private boolean existeConcursoAgendaDoHorarioProva(String codConcurso, Long horarioProva) {
		String sql = "SELECT 1 FROM LY_CONCURSO_AGENDA WHERE CONCURSO = :codConcurso AND HORARIO_PROVA = :horarioProva ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("horarioProva", horarioProva);

		return getRepositorio().existeRegistroSql(sql, params);
	}

	/**
	 * Counts every candidate of the contest already assigned to this slot, including the current
	 * one if already saved there.
	 */
	private Long obtemTotalAlunosAgendados(String codConcurso, Long horarioProva) {
		// COUNT without GROUP BY always returns one row, so an empty slot yields 0 rather than a
		// null map.
		String sql = "SELECT COUNT(c.CANDIDATO) as total_alunos " +
				"FROM LY_CONCURSO_AGENDA ca INNER JOIN LY_CANDIDATO c ON c.CONCURSO = ca.CONCURSO AND c.HORARIO_PROVA = ca.HORARIO_PROVA " +
				"WHERE ca.CONCURSO = :codConcurso " +
				"AND ca.HORARIO_PROVA = :horarioProva ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("horarioProva", horarioProva);

		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		return resultadoMap == null ? null : resultadoMap.getLong("total_alunos");
	}

	/**
	 * Returns null when the slot has no agenda row, and the limit check then does not apply.
	 */
	private Long obtemNumVagasDoAgendamento(String codConcurso, Long horarioProva) {
		String sql = "SELECT NUM_VAGAS as num_vagas " +
				"FROM LY_CONCURSO_AGENDA " +
				"WHERE CONCURSO = :codConcurso " +
				"AND HORARIO_PROVA = :horarioProva ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("horarioProva", horarioProva);

		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		return resultadoMap == null ? null : resultadoMap.getLong("num_vagas");
	}

	private Long obtemHorarioProvaAgendadoDoCandidato(String codConcurso, String codCandidato) {
		// The join only finds a slot that exists in LY_CONCURSO_AGENDA for the same contest. A
		// HORARIO_PROVA with no agenda row returns null, as if no slot were held.
		String sql = "SELECT ca.HORARIO_PROVA as horario_prova " +
				"FROM LY_CONCURSO_AGENDA ca INNER JOIN LY_CANDIDATO c ON c.CONCURSO = ca.CONCURSO AND c.HORARIO_PROVA = ca.HORARIO_PROVA " +
				"WHERE ca.CONCURSO = :codConcurso " +
				"AND c.CANDIDATO = :codCandidato ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("codCandidato", codCandidato);

		DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);

		return resultadoMap == null ? null : resultadoMap.getLong("horario_prova");
	}

}
