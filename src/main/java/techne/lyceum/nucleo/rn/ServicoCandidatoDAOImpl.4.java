package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.dao.ServicoCandidatoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.util.Validacoes;

/**
 * Candidate queries and updates. Contest and person lookups go through the injected DAOs.
 */
@Service("servicoCandidatoDAO")
public class ServicoCandidatoDAOImpl extends ServicoCandidatoDAOBase implements ServicoCandidatoDAO {
	@Autowired
	ServicoConcursoDAO servicoConcursoDAO;
	@Autowired
	ServicoPessoaDAO servicoPessoaDAO;

	/**
	 * Every filter is optional. A null or empty argument adds no condition, so with all arguments
	 * blank every candidate with an existing contest is listed. The INNER JOIN drops candidates
	 * without a matching LY_CONCURSO row, while the LEFT JOINs keep candidates with no bank or
	 * person.
	 */
	@Override
	public List<Ly_candidato> listarCandidato(String concurso, String aluno, String pessoa, String situacaoCandidato,
			String candidato) {

		String sql = "SELECT \r\n" + "  CAN.*\r\n" + "  ,BOLETO_BANCO\r\n" + "  ,C.TEM_BOLETO\r\n"
				+ "  ,C.BOLETO_AGENCIA\r\n" + "  ,C.BOLETO_CONTA_BANCO\r\n" + "  ,C.BOLETO_DIA_VENCIMENTO\r\n"
				+ "  ,C.BOLETO_CONVENIO\r\n" + "  ,C.BOLETO_CARTEIRA\r\n" + "  ,C.BOLETO_ESPECIE_DOC\r\n"
				+ "  ,C.BOLETO_ACEITE\r\n" + "  ,C.BOLETO_ESPECIE\r\n" + "  ,C.BOLETO_INSTRUCOES\r\n"
				+ "  ,C.BOLETO_VALOR BOLETO_VALOR_CONCURSO\r\n" + "  ,N_DIAS_VENC_BOL\r\n" + "  ,B.NOME NOME_BANCO\r\n"
				+ "  ,C.AGENDADO\r\n" + "  ,C.MODELO_BOLETO\r\n" + "  ,C.ENTREGA_DOCS \r\n" + "FROM \r\n"
				+ "  LY_CANDIDATO CAN\r\n" + "INNER JOIN LY_CONCURSO C \r\n" + "  ON CAN.CONCURSO = C.CONCURSO \r\n"
				+ "LEFT JOIN BANCOS B\r\n" + "  ON C.BOLETO_BANCO = B.BANCO \r\n" + "LEFT JOIN LY_PESSOA P \r\n"
				+ "  ON CAN.PESSOA = P.PESSOA\r\n" + "WHERE 1=1\r\n";

		// "WHERE 1=1" lets each filter begin with AND whichever ones are present. A placeholder
		// goes into the map only when its condition is appended, which keeps the SQL and the
		// parameters in step.
		Map<String, Object> parameters = new HashMap<>();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += "  AND CAN.CONCURSO = :concurso\r\n";
			parameters.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += "  AND CAN.aluno = :aluno\r\n";
			parameters.put("aluno", aluno);
		}
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sql += "  AND CAN.PESSOA = :pessoa\r\n";
			parameters.put("pessoa", pessoa);
		}
		if (!Validacoes.ehNullOuVazio(situacaoCandidato)) {
			sql += "  AND CAN.SIT_CANDIDATO_VEST = :situacaoCandidato\r\n";
			parameters.put("situacaoCandidato", situacaoCandidato);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql += "  AND CAN.CANDIDATO = :candidato\r\n";
			parameters.put("candidato", candidato);
		}

		// Sorting by CANDIDATO makes the first row predictable, and that row is the one
		// obterCandidato returns.
		sql += "ORDER BY \r\n" + "  CAN.CANDIDATO\r\n";

		return getRepositorio().buscarSQLDTO(sql, parameters, Ly_candidato.class);
	}

	@Override
	public Ly_candidato obterCandidato(String concurso, String aluno, String pessoa, String situacaoCandidato,
			String candidato) {

		// Concurso and candidato are required. The other filters only narrow the match further.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		Validacoes.validarCampoObrigatorio(candidato, "Candidato");
		List<Ly_candidato> listCandidato = listarCandidato(concurso, aluno, pessoa, situacaoCandidato, candidato);
		// Returns null rather than throwing when no row matches.
		if (!Validacoes.ehNullOuVazio(listCandidato) && listCandidato.size() > 0) {
			return listCandidato.get(0);
		} else {
			return null;
		}
	}

	@Override
	public void alterarHorarioProva(String codCandidato, String codCurso, Long horarioProva) {
		// All three arguments are required. codCurso is bound as :concurso and compared with the
		// CONCURSO column.
		Validacoes.validarCampoObrigatorio(codCandidato, "Candidato");
		Validacoes.validarCampoObrigatorio(codCurso, "Concurso");
		Validacoes.validarCampoObrigatorio(horarioProva, "Horário da Prova");

		String sql = "update LY_CANDIDATO set HORARIO_PROVA = :horarioProva where CANDIDATO = :candidato and CONCURSO = :concurso";

		DataMap param = new DataMap();
		param.put("candidato", codCandidato);
		param.put("concurso", codCurso);
		param.put("horarioProva", horarioProva);

		getRepositorio().executaSQL(sql, param);
	}

	@Override
	public List<DataMap> listaSituacaoCandidato() {
		// A fixed list with no table behind it. UNION also removes duplicates, and without ORDER
		// BY the database sets no row order.
		String sql = "SELECT 'Prospecto' AS SITUACAO                                                                                               "
				+ "UNION SELECT 'Prospecto_2'                                                                                                  "
				+ "UNION SELECT 'Inscrito'                                                                                                     "
				+ "UNION SELECT 'Confirmado'                                                                                                   "
				+ "UNION SELECT 'Cancelado'                                                                                                    "
				+ "UNION SELECT 'Estorno'                                                                                                     ";

		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql);
		return retorno;
	}

	/**
	 * Looks first among the regular convocations, then in LY_CONVOCADOS_EXTRA_OPCAO. Both queries
	 * require an active course (ATIVO = 'S') and reuse the same three parameters.
	 */
	@Override
	@Transactional
	public Ly_curso_vest obterCursoConvocado(String candidato, String concurso, String cursoVest) {
		String sql = "SELECT cv.*, cur.NOME  FROM LY_CURSO_VEST cv                                              "
				+ "INNER JOIN LY_CURSO cur ON cv.CURSO = cur.CURSO AND cur.ATIVO = 'S'                                "
				+ "INNER JOIN LY_OPCOES_VEST op ON op.CONCURSO = cv.CONCURSO AND                                              "
				+ "op.CURSO_VEST = cv.CURSO_VEST                                                              "
				+ "INNER JOIN LY_CONVOCADOS_VEST conv ON conv.CONCURSO = op.CONCURSO                                              "
				+ "AND conv.CURSO_VEST = op.CURSO_VEST                                                                "
				+ "AND conv.CANDIDATO = op.CANDIDATO                                                      "
				+ "where op.CANDIDATO = :candidato "
				+ " and op.CONCURSO = :concurso "
				+ " and op.CURSO_VEST = :cursoVest "
				+ "      ORDER BY conv.chamada desc, conv.ORDEM ";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("concurso", concurso);
		parameters.put("candidato", candidato);
		parameters.put("cursoVest", cursoVest);

		// In both queries the highest chamada sorts first.
		Ly_curso_vest retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_curso_vest.class);
		// A result from the regular convocations returns here, so the extra-option query runs only
		// when the first query finds nothing.
		if (!Validacoes.ehNullOuVazio(retorno)) {
			return retorno;
		} else {
			sql = " SELECT cv.*, cur.NOME                                                                               "
					+ "FROM LY_CONVOCADOS_EXTRA_OPCAO conv                                                                 "
					+ "INNER JOIN LY_CURSO_VEST cv on conv.CURSO_VEST = cv.CURSO_VEST and conv.CONCURSO = cv.CONCURSO      "
					+ "INNER JOIN LY_CURSO cur ON cv.CURSO = cur.CURSO AND cur.ATIVO = 'S'                                 "
					+ "where conv.CANDIDATO = :candidato                                                                   "
					+ "and conv.CONCURSO = :concurso                                                                       "
					+ "and conv.CURSO_VEST = :cursoVest                                                                    "
					+ "ORDER BY conv.chamada desc   ";
		}

		retorno = getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_curso_vest.class);
		return retorno;
	}

	/**
	 * Lists convocated candidates not yet enrolled, leaving out contests whose TIPO_CONCURSO is
	 * 'Interno Instituição'.
	 */
	@Override
	@Transactional
	public List<Ly_candidato> listarConvocados(String concurso, String candidatoOuNome,
			QueryAttributes queryAttributes) {

		// Document rule: with EXIGE_DOCINGRESSO = 'S' only DOC_ENTREGUE = 'S' passes, and with 'N'
		// DOC_ENTREGUE must be 'N' or 'S'. Any other EXIGE_DOCINGRESSO value, or a NULL
		// DOC_ENTREGUE, excludes the row. AJUSTE_VAGAS shows '' only for 'N', and every other
		// value, NULL included, shows 'Sim'.
		String sql = "SELECT  can.CANDIDATO, can.NOME_COMPL, can.PESSOA, can.CONCURSO,  conv.CHAMADA, conv.CURSO_VEST, cur.DESCRICAO,  " + 
				" AJUSTE_VAGAS = case when conv.AJUSTE_VAGAS  = 'N' then '' else 'Sim' end,  " + 
				" cur.TURNO,PER_INGRESSO, ANO_INGRESSO, FACULDADE_CONVENIADA, cur.UNIDADE_FISICA,  " + 
				" conv.CURRICULO, conv.SERIE  " + 
				" FROM LY_CANDIDATO can  " + 
				" inner join LY_CONVOCADOS_VEST conv on  can.CANDIDATO = conv.CANDIDATO and can.CONCURSO = conv.CONCURSO " + 
				" inner join LY_CONCURSO conc on conc.CONCURSO = can.CONCURSO " + 
				" inner join  LY_CURSO_VEST cur on conv.CONCURSO = cur.CONCURSO and conv.CURSO_VEST = cur.CURSO_VEST " + 
				" where 1 = 1 " + 
				" and ((conc.TIPO_CONCURSO IS NOT NULL AND conc.TIPO_CONCURSO <> 'Interno Instituição') OR conc.TIPO_CONCURSO IS NULL) " + 
				" and conv.MATRICULADO = 'N' " + 
				" and ((conc.EXIGE_DOCINGRESSO = 'S' and can.DOC_ENTREGUE = 'S') or (conc.EXIGE_DOCINGRESSO = 'N' and can.DOC_ENTREGUE in ('N','S') ) ) " + 
				" ";


		Map<String, Object> parameters = new HashMap<>();
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += "  AND CAN.CONCURSO = :concurso ";
			parameters.put("concurso", concurso);
			Ly_concurso lyConcurso = servicoConcursoDAO.obterConcurso(concurso);
			// The current-chamada restriction needs the contest row, so it applies only when a
			// concurso is given. When Ignora_ordem_chamada is anything other than 'N', every
			// chamada is listed.
			if ("N".equalsIgnoreCase(lyConcurso.getIgnora_ordem_chamada())) {
				sql += "  AND conv.CHAMADA = conc.CHAMADA_ATUAL ";
			}
		}

		if (!Validacoes.ehNullOuVazio(candidatoOuNome)) {
			// One value matches either the exact candidate code or any name containing it. For
			// example, "SILVA" is bound as "%SILVA%".
			sql += "  AND (CAN.CANDIDATO = :candidato or CAN.NOME_COMPl like :nome) ";
			parameters.put("candidato", candidatoOuNome);
			parameters.put("nome", "%" + candidatoOuNome + "%");
		}

		// The latest chamada comes first, then rows sort by name.
		sql += " ORDER BY conv.CHAMADA DESC, can.NOME_COMPL, conv.ORDEM";
		
		return getRepositorio().buscarSQLDTO(sql, parameters, Ly_candidato.class);
	}

	/**
	 * Merges the candidate's personal data into its person record. The old record is copied and
	 * only non-empty candidate fields overwrite it, so a blank field never clears stored data.
	 */
	private void alteraPessoaCandidato(Ly_candidato entidadeNova) {
		
			Ly_pessoa pessoaOld = servicoPessoaDAO.obterLyPessoa(entidadeNova.getPessoa());
			
			Ly_pessoa pessoaNew = new Ly_pessoa();
			// pessoaOld stays untouched because alterar receives both the old and the new state.
			pessoaNew.putAll(pessoaOld);
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_compl()))
				pessoaNew.setNome_compl(entidadeNova.getNome_compl());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_abrev()))
				pessoaNew.setNome_abrev(entidadeNova.getNome_abrev());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getSexo()))
				pessoaNew.setSexo(entidadeNova.getSexo());
			// Some candidate fields map to person fields with other names, such as Estado_civil to
			// Est_civil, Municipio to End_municipio and Fone_celular to Celular.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEstado_civil()))
				pessoaNew.setEst_civil(entidadeNova.getEstado_civil());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCpf()))
				pessoaNew.setCpf(entidadeNova.getCpf());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEndereco()))
				pessoaNew.setEndereco(entidadeNova.getEndereco());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEnd_num()))
				pessoaNew.setEnd_num(entidadeNova.getEnd_num());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEnd_compl()))
				pessoaNew.setEnd_compl(entidadeNova.getEnd_compl());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getBairro()))
				pessoaNew.setBairro(entidadeNova.getBairro());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCep()))
				pessoaNew.setCep(entidadeNova.getCep());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio()))
				pessoaNew.setEnd_municipio(entidadeNova.getMunicipio());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_mail()))
				pessoaNew.setE_mail(entidadeNova.getE_mail());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDdd_fone()))
				pessoaNew.setDdd_fone(entidadeNova.getDdd_fone());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFone()))
				pessoaNew.setFone(entidadeNova.getFone());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDdd_fone_comercial()))
				pessoaNew.setDdd_fone_comercial(entidadeNova.getDdd_fone_comercial());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFone_comercial()))
				pessoaNew.setFone_com(entidadeNova.getFone_comercial());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDdd_fone_celular()))
				pessoaNew.setDdd_fone_celular(entidadeNova.getDdd_fone_celular());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFone_celular()))
				pessoaNew.setCelular(entidadeNova.getFone_celular());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDdd_fone_recado()))
				pessoaNew.setDdd_fone_recado(entidadeNova.getDdd_fone_recado());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFone_recado()))
				pessoaNew.setFone_recados(entidadeNova.getFone_recado());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getNecessidade_especial()))
				pessoaNew.setNecessidade_especial(entidadeNova.getNecessidade_especial());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getPassaporte()))
				pessoaNew.setPassaporte(entidadeNova.getPassaporte());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_pai()))
				pessoaNew.setNome_pai(entidadeNova.getNome_pai());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNome_mae()))
				pessoaNew.setNome_mae(entidadeNova.getNome_mae());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getFormacao_pai()))
				pessoaNew.setFormacao_pai(entidadeNova.getFormacao_pai());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getFormacao_mae()))
				pessoaNew.setFormacao_mae(entidadeNova.getFormacao_mae());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCor_raca()))
				pessoaNew.setCor_raca(entidadeNova.getCor_raca());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_nasc()))
				pessoaNew.setDt_nasc(entidadeNova.getDt_nasc());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getPais_nasc()))
				pessoaNew.setPais_nasc(entidadeNova.getPais_nasc());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getNacionalidade()))
				pessoaNew.setNacionalidade(entidadeNova.getNacionalidade());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio_nasc()))
				pessoaNew.setMunicipio_nasc(entidadeNova.getMunicipio_nasc());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getPais_nasc()))
				pessoaNew.setPais_nasc(entidadeNova.getPais_nasc());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEnd_pais()))
				pessoaNew.setEnd_pais(entidadeNova.getEnd_pais());
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio()))
				pessoaNew.setEnd_municipio(entidadeNova.getMunicipio());
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_tipo()))
				pessoaNew.setRg_tipo(entidadeNova.getRg_tipo());
			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_num()))
				pessoaNew.setRg_num(entidadeNova.getRg_num());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_emissor()))
				pessoaNew.setRg_emissor(entidadeNova.getRg_emissor());

			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_uf()))
				pessoaNew.setRg_uf(entidadeNova.getRg_uf());
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getRg_dtexp()))
				pessoaNew.setRg_dtexp(entidadeNova.getRg_dtexp());
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getObs()))
				pessoaNew.setObs(entidadeNova.getObs());

			// Person is updated unless the candidate explicitly disables it
			Boolean alterarPessoa = true;
			// A missing or empty ALTERAR_PESSOA keeps the default of true.
			if (!Validacoes.ehNullOuVazio(entidadeNova.get("ALTERAR_PESSOA"))) {
				alterarPessoa = entidadeNova.getBoolean("ALTERAR_PESSOA");
			}
			
			if (alterarPessoa) {
				servicoPessoaDAO.alterar(pessoaOld, pessoaNew);
			}
	}


}
