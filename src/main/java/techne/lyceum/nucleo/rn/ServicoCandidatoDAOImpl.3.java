package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCandidatoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoCandidatoDAO")
public class ServicoCandidatoDAOImpl extends ServicoCandidatoDAOBase implements ServicoCandidatoDAO {

	@Autowired
	ServicoNumeracao servicoNumeracao;

	private String geraCodCandidato(String codConcurso, String localInscricao) {
		String codCandidato = "";
		Ly_concurso lyConcurso = getRepositorio().buscarPorId(codConcurso, Ly_concurso.class);
		// A null ano or semestre adds nothing to the base, so the prefix can be shorter than usual
		// or empty.
		String anoString = lyConcurso.getAno() == null ? "" : lyConcurso.getAno().toString();
		String semestreString = lyConcurso.getSemestre() == null ? "" : lyConcurso.getSemestre().toString();
		String base = new StringBuilder(anoString).append(semestreString).toString();
		Short digCod = lyConcurso.getNum_dig_cod();
		Long lastNumCand = lyConcurso.getLastnumcand();
		Formatador.stringToBoolean(lyConcurso.getGera_cod_localinsc());
		if (Formatador.stringToBoolean(lyConcurso.getGera_cod_localinsc())) {
			// Se a geracao for por local de inscricao
			Validacoes.validarObjetoNuloOuVazio(localInscricao,
					"ServicoCandidatoDAOImpl.informe.local.inscricao.para.geracao.do.codigo.candidato");
			// The BASE1/BASE2 row is only checked for existence here. A concurso/local pair with
			// no row in LY_LOCALINSC_CONCURSO stops generation with an error.
			DataMap basesGeradorasMap = obtemBasesGeradorasDoLocalInscricao(codConcurso, localInscricao);
			if (basesGeradorasMap == null) {
				throw new LyceumException(MensagemLyceum
						.getReplace("ServicoCandidatoDAOImpl.local.inscricao.concurso.nao.cadastrado", codConcurso));
			}
			basesGeradorasMap.getString("base1");
			basesGeradorasMap.getString("base2");
			// The counter is kept per concurso in LASTNUMCAND, not per local de inscricao. A null
			// counter starts at 1, otherwise it goes up by one, and the new value is saved before
			// the code is built.
			lastNumCand = lastNumCand == null ? 1 : lastNumCand + 1;
			atualizaLastNumCandDoConcurso(codConcurso, lastNumCand);
			codCandidato = lastNumCand.toString();
		} else { // se a geracao for por gerador unico
			// Under the single generator the number comes from ServicoNumeracao under the key
			// "Candidato" and the ano+semestre base.
			codCandidato = servicoNumeracao.getNumero("Candidato", base);
		}
		// When the concurso does not set num_dig_cod, the sequence part is padded to 10 digits.
		if (digCod == null) {
			digCod = 10;
		}
		// Both branches get the ano+semestre base as a prefix, and the sequence number is padded
		// by Formatador.preencheComZerosAEsquerda to digCod places. For example, ano 5, semestre
		// 2, number "37" and no num_dig_cod give "52" + "0000000037".
		codCandidato = new StringBuilder(base)
				.append(Formatador.preencheComZerosAEsquerda(codCandidato, digCod.shortValue())).toString();
		return codCandidato;
	}

	/**
	 * Obtem as bases (BASE1 / BASE2) do codigo de inscricao caso seja gerador
	 * por local de inscricao
	 * 
	 * @param codConcurso
	 * @param localInscricao
	 * @return
	 */
	private DataMap obtemBasesGeradorasDoLocalInscricao(String codConcurso, String localInscricao) {
		String sql = "SELECT BASE1 as base1, BASE2 as base2 FROM LY_LOCALINSC_CONCURSO WHERE CONCURSO = :codConcurso AND LOCALINSC = :localInscricao ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("localInscricao", localInscricao);
		return getRepositorio().buscaResultadoUnicoSql(sql, params);
	}


	@Transactional
	private void atualizaLastNumCandDoConcurso(String codConcurso, Long lastNumCand) {
		String sql = "UPDATE LY_CONCURSO SET LASTNUMCAND = :lastNumCand WHERE CONCURSO = :codConcurso ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codConcurso", codConcurso);
		params.put("lastNumCand", lastNumCand);
		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Verifica se o codigo informado excessao ja nao esta cadastrado
	 * 
	 * @param codCandidato
	 */
	private void validCandFornecidoExcecaoComTrue(String codCandidato) {
		// Throws when the given candidate code already exists in LY_CANDIDATO, in any concurso.
		String sql = "SELECT 1 FROM LY_CANDIDATO WHERE CANDIDATO = :codCandidato ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCandidato", codCandidato);
		boolean existeCandidato = getRepositorio().existeRegistroSql(sql, params);
		if (existeCandidato) {
			throw new LyceumException(
					MensagemLyceum.getReplace("ServicoCandidatoDAOImpl.candidato.ja.cadastrado", codCandidato));
		}
	}

	@Override
	public List<DataMap> listarDadoCandidato(String concurso, String aluno, String pessoa, String candidato,
			String situacao, String ativo, Date dataAtendimento, Date dataInscricao,
			QueryAttributes queryAttributes) {
		String sql = " " + " SELECT ";
		sql += " CAN.CONCURSO,";
		sql += " CON.DESCRICAO, ";
		sql += " CAN.CANDIDATO, ";
		sql += " CAN.NOME_COMPL AS NOME_CANDIDATO, ";
		sql += " CAN.PESSOA, ";
		sql += " P.NOME_COMPL AS NOME_PESSOA, ";
		sql += " CAN.ALUNO, ";
		sql += " A.NOME_COMPL AS NOME_ALUNO, ";
		sql += " CAN.SIT_CANDIDATO_VEST, ";
		sql += " CON.STATUS, ";
		sql += " CON.TIPO_CONCURSO, ";
		sql += " CAN.DT_ATENDIMENTO, ";
		sql += " CAN.DT_INSCRICAO ";
		sql += " FROM LY_CANDIDATO CAN ";
		sql += " INNER JOIN LY_CONCURSO CON ON CAN.CONCURSO = CON.CONCURSO ";
		sql += " LEFT JOIN LY_PESSOA P ON CAN.PESSOA = P.PESSOA ";
		sql += " LEFT JOIN LY_ALUNO A ON CAN.ALUNO = A.ALUNO ";
		// "1 = 1" lets every optional filter be appended with AND. Each filter binds its parameter
		// only when its SQL is added, so the placeholders and the map stay in step.
		sql += " WHERE 1 = 1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " " + " AND CAN.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " " + " AND CAN.ALUNO = :aluno ";
			params.put("aluno", aluno);
		}
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sql += " " + "  AND CAN.PESSOA = :pessoa ";
			params.put("pessoa", pessoa);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql += " " + " AND CAN.CANDIDATO = :candidato ";
			params.put("candidato", candidato);
		}
		if (!Validacoes.ehNullOuVazio(situacao)) {
			sql += " " + " AND CAN.SIT_CANDIDATO_VEST = :situacao ";
			params.put("situacao", situacao);
		}
		// Only "S" limits the result to contests with STATUS 'Ativo'. Any other value applies no
		// status filter.
		if (!Validacoes.ehNullOuVazio(ativo) && ativo.equals("S")) {
			sql += " " + " AND CON.STATUS ='Ativo' ";
		}
		if (!Validacoes.ehNullOuVazio(dataAtendimento)) {
			sql += " " + " AND CAN.DT_ATENDIMENTO =:dataAtendimento ";
			params.put("dataAtendimento", dataAtendimento);

		}
		if (!Validacoes.ehNullOuVazio(dataInscricao)) {
			sql += " " + " AND CAN.DT_INSCRICAO  =:dataInscricao ";
			params.put("dataInscricao", dataInscricao);

		}
		sql += " " + " ORDER BY CAN.CANDIDATO ";
		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params, queryAttributes);
		return retorno;
	}

	/**
	 * Pesquisa de candidatos
	 * 
	 * @param candidato
	 * @param nomeCandidato
	 * @param concurso
	 * @param curso
	 * @return retorna lista de candidatos ou candidato(1 elemento da lista)
	 */
	public List<DataMap> listarCandidatos(String candidato, String nomeCandidato, String concurso, String curso) {
		// The LEFT JOIN on LY_CURSO_VEST can repeat a candidate once per matching course. No CV
		// column is selected, so DISTINCT folds those repeats back into one row.
		String sql = "SELECT DISTINCT \r\n" + "  C.CANDIDATO \r\n" + "  ,C.NOME_COMPL\r\n"
				+ "  ,C.SIT_CANDIDATO_VEST \r\n" + "  ,C.CONCURSO \r\n" + "  ,C.NOME_MAE \r\n" + "  ,C.CPF \r\n"
				+ "  ,C.RG_NUM \r\n" + "  ,C.DT_INSCRICAO \r\n" + "FROM  \r\n" + "  LY_CANDIDATO C  \r\n"
				+ "LEFT JOIN LY_CURSO_VEST CV  \r\n" + "  ON CV.CONCURSO = C.CONCURSO  \r\n" + "  AND CV.AREA = C.AREA   \r\n" + "WHERE 1 = 1 \r\n";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += "  AND C.CONCURSO = :concurso \r\n";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql += "  AND C.CANDIDATO = :candidato \r\n";
			params.put("candidato", candidato);
		}
		if (!Validacoes.ehNullOuVazio(nomeCandidato)) {
			sql += " AND C.NOME_COMPL LIKE :nomeCandidato \r\n";
			// The name filter is a contains match: "SILVA" is bound as "%SILVA%".
			params.put("nomeCandidato", new StringBuilder("%").append(nomeCandidato).append("%").toString());

		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CV.CURSO_VEST = :curso \r\n";
			params.put("curso", curso);
		}
		sql += " ORDER BY C.NOME_COMPL, C.CONCURSO \r\n";

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params);
		return retorno;
	}

	@Override
	public List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso) {
		return listarCandidatos(null, nomeCandidato, concurso, null);
	}

	@Override
	public List<DataMap> listarCandidatoSearch(String nomeCandidato, String concurso, String curso) {
		return listarCandidatos(null, nomeCandidato, concurso, curso);
	}

	@Override
	public DataMap getCandidatoSearch(String candidato, String concurso) {
		// When the key is incomplete, or the search does not return exactly one row, the result is
		// an empty DataMap, never null.
		if (Validacoes.ehNullOuVazio(candidato) || Validacoes.ehNullOuVazio(concurso)) {
			return new DataMap();
		}
		List<DataMap> listaMap = listarCandidatos(candidato, null, concurso, null);
		if (listaMap != null && listaMap.size() == 1) {
			return listaMap.get(0);
		}
		return new DataMap();
	}

	@Override
	public DataMap getCandidatoSearch(String candidato, String concurso, String curso) {
		if (Validacoes.ehNullOuVazio(candidato) || Validacoes.ehNullOuVazio(concurso)) {
			return new DataMap();
		}
		List<DataMap> listaMap = listarCandidatos(candidato, null, concurso, curso);
		if (listaMap != null && listaMap.size() == 1) {
			return listaMap.get(0);
		}
		return new DataMap();
	}

	@Override
	public Ly_candidato getCandidatoCaptacao(String candidato, String concurso, String aluno, String pessoa,
			String situacao) {
		if (Validacoes.ehNullOuVazio(candidato) || Validacoes.ehNullOuVazio(concurso)) {
			return new Ly_candidato();
		}
		List<Ly_candidato> listaCandidato = listarCandidatoCaptacao(concurso, aluno,
				Validacoes.ehNullOuVazio(pessoa) ? null : Long.parseLong(pessoa), situacao, candidato, null);
		if (listaCandidato != null && listaCandidato.size() == 1) {
			return listaCandidato.get(0);
		}
		return new Ly_candidato();
	}

	@Transactional
	public void removeCandidato(String concurso, String concursoParcial) {
		// Only candidates of the partial contest that is linked to the given concurso in
		// LY_CONCURSO_CONTINUO are deleted. Candidates with options (LY_OPCOES_VEST) or grades
		// (LY_NOTAS_VEST) in that partial contest are kept.
		String sql = "  DELETE LY_CANDIDATO                                                                                  WHERE CONCURSO = :concursoParcial                                                                  AND CANDIDATO IN                                                                                        (SELECT s.CANDIDATO FROM LY_CONCURSO_CONTINUO V                                                      INNER JOIN LY_CANDIDATO S ON v.CONCURSO_PARCIAL = s.concurso                                       WHERE v.CONCURSO = :concurso                                                                        AND CONCURSO_PARCIAL = :concursoParcial                                                          " + " AND NOT EXISTS (SELECT CANDIDATO FROM LY_OPCOES_VEST v                                                    WHERE v.CANDIDATO = s.CANDIDATO AND CONCURSO = :concursoParcial)                          " + " AND NOT EXISTS (SELECT CANDIDATO FROM LY_NOTAS_VEST n                                                     WHERE n.CANDIDATO = s.CANDIDATO AND CONCURSO = :concursoParcial)                         "
				+ " )                                                                                       ";
		DataMap params = new DataMap();
		params.put("concurso", concurso);
		params.put("concursoParcial", concursoParcial);
		getRepositorio().executaSQL(sql, params);
	}

	@Transactional
	public void insereCandidato(String concurso, String concursoParcial, String concursoParcialAnterior,
			Short ordem) {
		String sql1 = "SELECT 1 FROM LY_CONVOCADOS_VEST WHERE CONCURSO = :concursoParcialAnterior ";
		DataMap param1 = new DataMap();
		param1.put("concursoParcialAnterior", concursoParcialAnterior);
		boolean retorno1 = getRepositorio().existeRegistro(sql1, param1);
		String sql2 = new String();
		DataMap params2 = new DataMap();
		// If the previous partial contest has convocados, only those convoked candidates are
		// copied. Otherwise every candidate of the concurso is a source, and in both cases only
		// those with status Inscrito or Confirmado.
		if (retorno1) {
			sql2 = " SELECT c.* from LY_CANDIDATO c JOIN LY_CONVOCADOS_VEST cv ON c.CANDIDATO = cv.CANDIDATO ";
			sql2 += " WHERE cv.CONCURSO = :concursoParcialAnterior ";
			params2.put("concursoParcialAnterior", concursoParcialAnterior);
		} else {
			sql2 += " SELECT c.* FROM LY_CANDIDATO c WHERE 1 = 1 ";
		}
		sql2 += " AND c.CONCURSO = :concurso AND (c.SIT_CANDIDATO_VEST = 'Inscrito' OR c.SIT_CANDIDATO_VEST = 'Confirmado') ";
		params2.put("concurso", concurso);
		List<Ly_candidato> retrono2 = getRepositorio().buscarSQLDTO(sql2, params2, Ly_candidato.class);
		for (Ly_candidato candidato : retrono2) {
			String sql3 = " SELECT 1 FROM LY_CANDIDATO WHERE CONCURSO = :concursoParcial AND CANDIDATO =:candidato ";
			DataMap params3 = new DataMap();
			params3.put("concursoParcial", concursoParcial);
			params3.put("candidato", candidato.getCandidato());
			boolean retorno = getRepositorio().existeRegistroSql(sql3, params3);
			// A candidate is copied only if it is not yet in the target partial contest, its
			// etapa_ingresso is not after this ordem, and it is not disqualified. etapa_ingresso
			// and desclassificado must be non-null for these checks.
			if (!retorno && ordem >= candidato.getEtapa_ingresso() && !candidato.getDesclassificado().equals("S")) {
				// The copy keeps the same CANDIDATO code but moves to concursoParcial. Room,
				// scores, classification and all boleto data are cleared, so the candidate starts
				// the stage as a fresh Inscrito who is not exempt.
				candidato.setConcurso(concursoParcial);
				candidato.setSala(null);
				candidato.setTotal_pontos(null);
				candidato.setBoleto_pago(null);
				candidato.setBoleto_dt_pagamento(null);
				candidato.setBoleto_via(null);
				candidato.setBoleto_nosso_numero(null);
				candidato.setBoleto_cod_barras(null);
				candidato.setBoleto_ipte(null);
				candidato.setBol_dt_venc(null);
				candidato.setAutenticacao(null);
				candidato.setBoleto_valor(null);
				candidato.setBoleto_tipo_pagamento(null);
				candidato.setBoleto_valor_pago(null);
				candidato.setMedia_padronizada(null);
				candidato.setMedia_simples(null);
				candidato.setClassificacao(null);
				candidato.setClassif_curso(null);
				candidato.setSit_candidato_vest("Inscrito");
				candidato.setIsento("N");
				candidato.setObservacao(null);
				// The outer check already ensures ordem >= etapa_ingresso, so "Novo" applies only
				// when they are equal. A candidate who entered at an earlier stage gets "Não
				// Renovado".
				if (ordem <= candidato.getEtapa_ingresso()) {
					candidato.setEtapa_situacao("Novo");
				} else {
					candidato.setEtapa_situacao("Não Renovado");
				}
				incluir(candidato);
			}
		}
	}

	@Override
	@Transactional
	public void replicaCandidato(String concurso, String concursoParcial, Short ordem) {
		// The first stage (ordem 1) has no previous stage to copy from, so the call does nothing.
		// It also does nothing when any argument is missing.
		if (Validacoes.ehNullOuVazio(concurso) || Validacoes.ehNullOuVazio(concursoParcial)
				|| Validacoes.ehNullOuVazio(ordem) || ordem <= 1) {
			return;
		} else {
			String sql = "SELECT * FROM LY_CONCURSO_CONTINUO WHERE CONCURSO = :concurso AND ORDEM = :ordemAnterior ";
			DataMap params = new DataMap();
			params.put("concurso", concurso);
			// The previous stage is ordem - 1. For example, ordem 3 reads the ORDEM 2 row of
			// LY_CONCURSO_CONTINUO.
			Short ordemAnterior = (short) (ordem - 1);
			params.put("ordemAnterior", ordemAnterior);
			List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params);
			// A LY_CONCURSO_CONTINUO row for the previous ordem must exist; get(0) on an empty
			// result throws.
			String concursoParcialAnterior = retorno.get(0).getString("CONCURSO_PARCIAL");
			String sql1 = " SELECT COUNT(s.CANDIDATO) TOTAL_CANDIDATOS"
					+ "                             FROM LY_CONCURSO_CONTINUO V                                            INNER JOIN LY_CANDIDATO S ON v.CONCURSO_PARCIAL = s.CONCURSO           WHERE v.CONCURSO = :concurso AND CONCURSO_PARCIAL = :concursoParcial  ";
			DataMap params1 = new DataMap();
			params1.put("concurso", concurso);
			params1.put("concursoParcial", concursoParcial);
			DataMap retorno1 = getRepositorio().buscaResultadoUnicoSql(sql1, params1);
			Long toatlCandidatos = retorno1.getLong("TOTAL_CANDIDATOS");
			// Removal runs only when the partial contest already holds candidates, so a first
			// replication goes straight to insertion.
			if (toatlCandidatos > 0) {
				removeCandidato(concursoParcial, concursoParcialAnterior);
			}
			// Insertion receives the previous ordem, and that value is what is compared with each
			// candidate's etapa_ingresso.
			insereCandidato(concurso, concursoParcial, concursoParcialAnterior, ordemAnterior);
		}
	}

	@Override
	public List<Ly_candidato> listarCandidatoCaptacao(String concurso, String aluno, Long pessoa, String situacao,
			String candidato, QueryAttributes queryAttributes) {
		StringBuilder sb = new StringBuilder();
		// BOLETO_VALOR of the concurso is aliased BOLETO_VALOR_CONCURSO so it does not clash with
		// the candidate's own BOLETO_VALOR brought in by ca.*. The LEFT JOIN on BANCOS keeps
		// candidates whose concurso has no bank.
		sb.append("SELECT \r\n" + "  ca.SIT_CANDIDATO_VEST\r\n" + "  ,ca.*\r\n" + "  ,C.BOLETO_BANCO\r\n"
				+ "  ,C.TEM_BOLETO\r\n" + "  ,C.BOLETO_AGENCIA\r\n" + "  ,C.BOLETO_CONTA_BANCO\r\n"
				+ "  ,C.BOLETO_DIA_VENCIMENTO\r\n" + "  ,C.BOLETO_CONVENIO\r\n" + "  ,C.BOLETO_CARTEIRA\r\n"
				+ "  ,C.BOLETO_ESPECIE_DOC\r\n" + "  ,C.BOLETO_ACEITE\r\n" + "  ,C.BOLETO_ESPECIE\r\n"
				+ "  ,C.BOLETO_INSTRUCOES\r\n" + "  ,C.BOLETO_VALOR BOLETO_VALOR_CONCURSO\r\n" + "  ,C.N_DIAS_VENC_BOL\r\n"
				+ "  ,B.NOME NOME_BANCO\r\n" + "  ,C.AGENDADO\r\n" + "  ,C.MODELO_BOLETO\r\n"
				+ "  ,C.ENTREGA_DOCS \r\n" + "FROM \r\n" + "  LY_CANDIDATO CA\r\n"
				+ "INNER JOIN LY_CONCURSO C \r\n" + "  ON CA.CONCURSO = C.CONCURSO \r\n" + "LEFT JOIN BANCOS B\r\n"
				+ "  ON C.BOLETO_BANCO = B.BANCO \r\n" + "LEFT JOIN LY_PESSOA P \r\n"
				+ "  ON CA.PESSOA = P.PESSOA\r\n" + "WHERE 1=1 \r\n");

		Map<String, Object> parameters = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sb.append("AND CA.CONCURSO = :concurso \r\n");
			parameters.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sb.append("AND CA.aluno = :aluno \r\n");
			parameters.put("aluno", aluno);
		}
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sb.append("AND CA.PESSOA = :pessoa \r\n");
			parameters.put("pessoa", pessoa);
		}
		if (!Validacoes.ehNullOuVazio(situacao)) {
			sb.append("AND CA.SIT_CANDIDATO_VEST = :situacao \r\n");
			parameters.put("situacao", situacao);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sb.append("AND CA.CANDIDATO = :candidato \r\n");
			parameters.put("candidato", candidato);
		}
		sb.append("ORDER BY \r\n" + "  CA.CANDIDATO");
		return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_candidato.class, queryAttributes);
	}
}
