package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.Validacoes;

/**
 * @see ServicoAluno
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	// Fields
	private Repositorio repositorio;

	private ServicoPessoa servicoPessoa;

	// Methods
	@Override
	public DataMap obterDadosAcademicosEnsinoBasico(final String codAluno) {
		// Only null is rejected here, so an empty code runs the query and yields an empty map.
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		final StringBuilder queryHQL = new StringBuilder();
		// Inner joins mean a student with no series, curriculum, course, person or entry type
		// gives no row. The LEFT JOIN keeps students whose course has no modality, with modalidade
		// null.
		queryHQL.append("SELECT      s.id.codCurso as codCurso,             s.id.codTurno as codTurno,             s.id.codCurriculo as codCurriculo,             s.id.codSerie as codSerie,             c.tipo as tipo,             m.modalidade as modalidade,             c.nome as nomeCurso,             p.codPessoa as codPessoa,             a.codAluno as codAluno,             a.nomeCompleto as nomeCompleto,             t.codTipoIngresso as codTipoIngresso,             a.anoIngresso as anoIngresso,             a.semestreIngresso as semestreIngresso,             a.situacaoAluno as situacao ")
				.append("FROM        Aluno a ")
				.append("JOIN        a.serie s ")
				.append("JOIN        s.curriculo cr ")
				.append("JOIN        cr.curso c ")
				.append("LEFT JOIN   c.modalidadeCurso m ")
				.append("JOIN        a.pessoa p ")
				.append("JOIN        a.tipoIngresso t ")
				.append("WHERE       a.codAluno = :codAluno ");

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		final List<DataMap> retorno = repositorio.buscarJPQLMap(queryHQL.toString(), params);
		// No match gives an empty DataMap, never null. If several rows come back, only the first
		// is used.
		if (retorno == null || retorno.size() == 0) {
			return new DataMap();
		} else {
			return retorno.get(0);
		}
	}

	/**
	 * The lookups and checks come before any write. A LyceumException thrown here is unchecked, so
	 * the transaction rolls back on it.
	 */
	@Transactional
	@Override
	public void alterarSenhaAluno(final String codAluno, final String novaSenha) {
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Aluno"), "codAluno");
		}

		// The student must exist, and so must its person, before the password is touched. Either
		// failure throws before anything is changed.
		final Aluno aluno = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);
		if (aluno == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.senha.aonline.erro.aluno.nao.existe"));
		}

		final Pessoa pessoa = aluno.getPessoa();
		if (pessoa == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.senha.aonline.erro.pessoa.associada.aluno.nao.existe"));
		}
		if (novaSenha == null) {
			this.servicoPessoa.setSenhaPessoa(null, pessoa.getCodPessoa());
		} else {
			this.servicoPessoa.setSenhaPessoa(novaSenha, pessoa.getCodPessoa());
		}
		// The flag is set even when novaSenha is null.
		pessoa.setSenhaAlterada(true);
		repositorio.alterar(pessoa);
	}

	@Override
	public DataMap getTurnoCursoCurriculoDoAluno(final String idAluno) {
		if (idAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		// Turno e currículo vêm da série do aluno (LY_SERIE)
		final String querySQL = new StringBuilder()
				.append("SELECT a.ALUNO AS codAluno,        a.NOME_COMPL AS nomeAluno,        s.CURSO AS codCurso,        c.NOME AS nomeCurso,        s.TURNO AS codTurno, ")
				.append("        tur.DESCRICAO AS nomeTurno,        s.CURRICULO AS codCurriculo,     a.UNIDADE_FISICA as unidadeFisica ")
				.append("FROM LY_ALUNO a INNER JOIN      LY_CURSO c ON a.CURSO = c.CURSO ")
				.append("INNER JOIN      LY_SERIE s ON a.CURSO = s.CURSO                ")
				.append("AND a.TURNO = s.TURNO                AND a.CURRICULO = s.CURRICULO                ")
				.append("AND a.SERIE = s.SERIE INNER JOIN      LY_TURNO tur ON a.TURNO = tur.TURNO ")
				.append("WHERE a.ALUNO = :codAluno ").toString();

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", idAluno);
		// The inner joins to LY_CURSO, LY_SERIE (matched on course, shift, curriculum and series)
		// and LY_TURNO mean a student lacking any of these gives no row and an empty map.
		final List<DataMap> resultadoQuery = repositorio.buscarSqlMap(querySQL, params);
		// An empty result gives an empty DataMap rather than null, and only the first row is
		// returned.
		if (resultadoQuery == null || resultadoQuery.size() == 0) {
			return new DataMap();
		} else {
			return resultadoQuery.get(0);
		}
	}

	@Override
	public List<DataMap> listarAlunos(final String codAluno, final String codTurmaPreferencial, final String nomeCompletoPessoa, final String cpf, final String codUnidadeEnsino, final Long codPessoa,
			final String nomeCompletoPessoaExato, final String passaporte, final Short anoTurma, final Byte semestreTurma, final List<String> listaCodigosTiposAlunoExcluido, final PaginacaoTD paginacao,
			final String ListaCodigosAlunos) {
		// Passes null for all forty flex fields, so none of those filters apply.
		return this.listarAlunos(codAluno, codTurmaPreferencial, nomeCompletoPessoa, cpf, codUnidadeEnsino, codPessoa, nomeCompletoPessoaExato, passaporte, anoTurma, semestreTurma,
				listaCodigosTiposAlunoExcluido, paginacao, ListaCodigosAlunos,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null);
	}

	@Override
	public List<DataMap> listarAlunos(final String codAluno, final String codTurmaPreferencial, final String nomeCompletoPessoa, final String cpf, final String codUnidadeEnsino, final Long codPessoa,
			final String nomeCompletoPessoaExato, final String passaporte, final Short anoTurma, final Byte semestreTurma, final List<String> listaCodigosTiposAlunoExcluido, final PaginacaoTD paginacao,
			final String ListaCodigosAlunos, final String flexField01, final String flexField02, final String flexField03, final String flexField04, final String flexField05, final String flexField06,
			final String flexField07, final String flexField08, final String flexField09, final String flexField10, final String flexField11, final String flexField12, final String flexField13,
			final String flexField14, final String flexField15, final String flexField16, final String flexField17, final String flexField18, final String flexField19, final String flexField20,
			final String flexField21, final String flexField22, final String flexField23, final String flexField24, final String flexField25, final String flexField26, final String flexField27,
			final String flexField28, final String flexField29, final String flexField30, final String flexField31, final String flexField32, final String flexField33, final String flexField34,
			final String flexField35, final String flexField36, final String flexField37, final String flexField38, final String flexField39, final String flexField40) {

		// Each optional filter has the form "(:x is not null and col = :x) or :x is null", so a
		// null argument turns that filter off. The inner joins on LY_CURSO and ly_unidade_ensino
		// drop students without a matching course or unit. The text ends with a space so the
		// clauses appended below can follow directly.
		String consulta = new StringBuilder().append("SELECT DISTINCT a.ALUNO as codAluno, ").append("a.PESSOA as codPessoa, ").append("a.TURMA_PREF as turmaPreferencial, ").append("a.CURSO as codCurso, ")
				.append("a.TURNO as codTurno, ").append("a.CURRICULO as codCurriculo, ").append("a.SERIE as codSerie, ").append("a.ANO_INGRESSO as anoIngresso, ").append("a.SEM_INGRESSO as semestreIngresso, ")
				.append("a.TIPO_INGRESSO as codTipoIngresso, ").append("a.ANOCONCL_2G as anoConclusao2Grau, ").append("a.UNIDADE_ENSINO as unidadeEns, ").append("a.UNIDADE_FISICA as unidadeFisica, ")
				.append("a.TIPO_ALUNO as tipoAluno, ").append("a.E_MAIL_INTERNO as EMailInterno, ").append("a.DT_INGRESSO as dataIngresso, ").append("a.SIT_ALUNO as sit_aluno, ").append("p.NOME_COMPL as nomeCompletoPessoa, ")
				.append("p.CPF as cpf, ").append("p.PASSAPORTE as passaporte, ").append("p.DDD_FONE_CELULAR as ddd_celular, ").append("p.CELULAR as celular, ").append("p.DDD_FONE as ddd_telefone, ")
				.append("p.FONE as telefone, ").append("p.SENHA_TAC as senha_tac, ").append("p.E_MAIL as emailExterno, ").append("ffa.FL_FIELD_01 FL_FIELD_01, ").append("ffa.FL_FIELD_02 FL_FIELD_02, ")
				.append("ffa.FL_FIELD_03 FL_FIELD_03, ").append("ffa.FL_FIELD_04 FL_FIELD_04, ").append("ffa.FL_FIELD_05 FL_FIELD_05, ").append("ffa.FL_FIELD_06 FL_FIELD_06, ").append("ffa.FL_FIELD_07 FL_FIELD_07, ")
				.append("ffa.FL_FIELD_08 FL_FIELD_08, ").append("ffa.FL_FIELD_09 FL_FIELD_09, ").append("ffa.FL_FIELD_10 FL_FIELD_10, ").append("ffa.FL_FIELD_11 FL_FIELD_11, ").append("ffa.FL_FIELD_12 FL_FIELD_12, ")
				.append("ffa.FL_FIELD_13 FL_FIELD_13, ").append("ffa.FL_FIELD_14 FL_FIELD_14, ").append("ffa.FL_FIELD_15 FL_FIELD_15, ").append("ffa.FL_FIELD_16 FL_FIELD_16, ").append("ffa.FL_FIELD_17 FL_FIELD_17, ")
				.append("ffa.FL_FIELD_18 FL_FIELD_18, ").append("ffa.FL_FIELD_19 FL_FIELD_19, ").append("ffa.FL_FIELD_20 FL_FIELD_20, ").append("ffa.FL_FIELD_21 FL_FIELD_21, ").append("ffa.FL_FIELD_22 FL_FIELD_22, ")
				.append("ffa.FL_FIELD_23 FL_FIELD_23, ").append("ffa.FL_FIELD_24 FL_FIELD_24, ").append("ffa.FL_FIELD_25 FL_FIELD_25, ").append("ffa.FL_FIELD_26 FL_FIELD_26, ").append("ffa.FL_FIELD_27 FL_FIELD_27, ")
				.append("ffa.FL_FIELD_28 FL_FIELD_28, ").append("ffa.FL_FIELD_29 FL_FIELD_29, ").append("ffa.FL_FIELD_30 FL_FIELD_30, ").append("ffa.FL_FIELD_31 FL_FIELD_31, ").append("ffa.FL_FIELD_32 FL_FIELD_32, ")
				.append("ffa.FL_FIELD_33 FL_FIELD_33, ").append("ffa.FL_FIELD_34 FL_FIELD_34, ").append("ffa.FL_FIELD_35 FL_FIELD_35, ").append("ffa.FL_FIELD_36 FL_FIELD_36, ").append("ffa.FL_FIELD_37 FL_FIELD_37, ")
				.append("ffa.FL_FIELD_38 FL_FIELD_38, ").append("ffa.FL_FIELD_39 FL_FIELD_39, ").append("ffa.FL_FIELD_40 FL_FIELD_40, ").append("UnidEnsino.outra_faculdade OutraFaculdade, ")
				.append("UnidEnsino.TIPO tipoUnidEnsino ").append("FROM LY_ALUNO a ").append("LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA ").append("LEFT JOIN LY_FL_ALUNO ffa on ffa.aluno = a.aluno ")
				.append("JOIN LY_CURSO Curso on Curso.curso = a.curso ").append("JOIN ly_unidade_ensino UnidEnsino on UnidEnsino.unidade_ens = A.UNIDADE_ENSINO ")
				.append("WHERE (((:codTurmaPreferencial is not null) and (a.TURMA_PREF = :codTurmaPreferencial)) or (:codTurmaPreferencial is null)) ")
				.append("and (((:nomeCompletoPessoa is not null) and (p.NOME_COMPL like :nomeCompletoPessoa)) or (:nomeCompletoPessoa is null)) ").append("and (((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) ")
				.append("and (((:codUnidadeEnsino is not null) and (a.UNIDADE_ENSINO = :codUnidadeEnsino)) or (:codUnidadeEnsino is null)) ")
				.append("and (((:codPessoa is not null) and (a.PESSOA = :codPessoa)) or (:codPessoa is null)) ")
				.append("and (((:nomeCompletoPessoaExato is not null) and (p.NOME_COMPL = :nomeCompletoPessoaExato)) or (:nomeCompletoPessoaExato is null)) ")
				.append("and (((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) ")
				.append("AND (((:anoTurma is not null) and (EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND m.ANO = :anoTurma))) or (:anoTurma is null)) ")
				.append("AND (((:semestreTurma is not null) and (EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND m.SEMESTRE = :semestreTurma))) or (:semestreTurma is null)) ")
				.append("AND (((:flexField01 is not null) and (ffa.FL_FIELD_01 like :flexField01)) or (:flexField01 is null)) ").append("AND (((:flexField02 is not null) and (ffa.FL_FIELD_02 like :flexField02)) or (:flexField02 is null)) ")
				.append("AND (((:flexField03 is not null) and (ffa.FL_FIELD_03 like :flexField03)) or (:flexField03 is null)) ").append("AND (((:flexField04 is not null) and (ffa.FL_FIELD_04 like :flexField04)) or (:flexField04 is null)) ")
				.append("AND (((:flexField05 is not null) and (ffa.FL_FIELD_05 like :flexField05)) or (:flexField05 is null)) ").append("AND (((:flexField06 is not null) and (ffa.FL_FIELD_06 like :flexField06)) or (:flexField06 is null)) ")
				.append("AND (((:flexField07 is not null) and (ffa.FL_FIELD_07 like :flexField07)) or (:flexField07 is null)) ").append("AND (((:flexField08 is not null) and (ffa.FL_FIELD_08 like :flexField08)) or (:flexField08 is null)) ")
				.append("AND (((:flexField09 is not null) and (ffa.FL_FIELD_09 like :flexField09)) or (:flexField09 is null)) ").append("AND (((:flexField10 is not null) and (ffa.FL_FIELD_10 like :flexField10)) or (:flexField10 is null)) ")
				.append("AND (((:flexField11 is not null) and (ffa.FL_FIELD_11 like :flexField11)) or (:flexField11 is null)) ").append("AND (((:flexField12 is not null) and (ffa.FL_FIELD_12 like :flexField12)) or (:flexField12 is null)) ")
				.append("AND (((:flexField13 is not null) and (ffa.FL_FIELD_13 like :flexField13)) or (:flexField13 is null)) ").append("AND (((:flexField14 is not null) and (ffa.FL_FIELD_14 like :flexField14)) or (:flexField14 is null)) ")
				.append("AND (((:flexField15 is not null) and (ffa.FL_FIELD_15 like :flexField15)) or (:flexField15 is null)) ").append("AND (((:flexField16 is not null) and (ffa.FL_FIELD_16 like :flexField16)) or (:flexField16 is null)) ")
				.append("AND (((:flexField17 is not null) and (ffa.FL_FIELD_17 like :flexField17)) or (:flexField17 is null)) ").append("AND (((:flexField18 is not null) and (ffa.FL_FIELD_18 like :flexField18)) or (:flexField18 is null)) ")
				.append("AND (((:flexField19 is not null) and (ffa.FL_FIELD_19 like :flexField19)) or (:flexField19 is null)) ").append("AND (((:flexField20 is not null) and (ffa.FL_FIELD_20 like :flexField20)) or (:flexField20 is null)) ")
				.append("AND (((:flexField21 is not null) and (ffa.FL_FIELD_21 like :flexField21)) or (:flexField21 is null)) ").append("AND (((:flexField22 is not null) and (ffa.FL_FIELD_22 like :flexField22)) or (:flexField22 is null)) ")
				.append("AND (((:flexField23 is not null) and (ffa.FL_FIELD_23 like :flexField23)) or (:flexField23 is null)) ").append("AND (((:flexField24 is not null) and (ffa.FL_FIELD_24 like :flexField24)) or (:flexField24 is null)) ")
				.append("AND (((:flexField25 is not null) and (ffa.FL_FIELD_25 like :flexField25)) or (:flexField25 is null)) ").append("AND (((:flexField26 is not null) and (ffa.FL_FIELD_26 like :flexField26)) or (:flexField26 is null)) ")
				.append("AND (((:flexField27 is not null) and (ffa.FL_FIELD_27 like :flexField27)) or (:flexField27 is null)) ").append("AND (((:flexField28 is not null) and (ffa.FL_FIELD_28 like :flexField28)) or (:flexField28 is null)) ")
				.append("AND (((:flexField29 is not null) and (ffa.FL_FIELD_29 like :flexField29)) or (:flexField29 is null)) ").append("AND (((:flexField30 is not null) and (ffa.FL_FIELD_30 like :flexField30)) or (:flexField30 is null)) ")
				.append("AND (((:flexField31 is not null) and (ffa.FL_FIELD_31 like :flexField31)) or (:flexField31 is null)) ").append("AND (((:flexField32 is not null) and (ffa.FL_FIELD_32 like :flexField32)) or (:flexField32 is null)) ")
				.append("AND (((:flexField33 is not null) and (ffa.FL_FIELD_33 like :flexField33)) or (:flexField33 is null)) ").append("AND (((:flexField34 is not null) and (ffa.FL_FIELD_34 like :flexField34)) or (:flexField34 is null)) ")
				.append("AND (((:flexField35 is not null) and (ffa.FL_FIELD_35 like :flexField35)) or (:flexField35 is null)) ").append("AND (((:flexField36 is not null) and (ffa.FL_FIELD_36 like :flexField36)) or (:flexField36 is null)) ")
				.append("AND (((:flexField37 is not null) and (ffa.FL_FIELD_37 like :flexField37)) or (:flexField37 is null)) ").append("AND (((:flexField38 is not null) and (ffa.FL_FIELD_38 like :flexField38)) or (:flexField38 is null)) ")
				.append("AND (((:flexField39 is not null) and (ffa.FL_FIELD_39 like :flexField39)) or (:flexField39 is null)) ").append("AND (((:flexField40 is not null) and (ffa.FL_FIELD_40 like :flexField40)) or (:flexField40 is null)) ")
				.toString();

		// Every placeholder used in the query gets an entry here, even when its value is null,
		// because the null checks in the query depend on it being bound.
		final Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("codTurmaPreferencial", codTurmaPreferencial);
		// Only the name filter gets wildcards added, so "abc" becomes "%abc%". Flex fields are
		// bound as given, so callers add their own wildcards for a partial match.
		pars.put("nomeCompletoPessoa", nomeCompletoPessoa == null ? null : "%" + nomeCompletoPessoa + "%");
		pars.put("cpf", cpf);
		pars.put("codUnidadeEnsino", codUnidadeEnsino);
		pars.put("codPessoa", codPessoa);
		pars.put("nomeCompletoPessoaExato", nomeCompletoPessoaExato);
		pars.put("passaporte", passaporte);
		// Year and semester are tested in separate EXISTS clauses. A student passes if one
		// enrollment matches the year and a different one matches the semester.
		pars.put("anoTurma", anoTurma);
		pars.put("semestreTurma", semestreTurma);

		pars.put("flexField01", flexField01);
		pars.put("flexField02", flexField02);
		pars.put("flexField03", flexField03);
		pars.put("flexField04", flexField04);
		pars.put("flexField05", flexField05);
		pars.put("flexField06", flexField06);
		pars.put("flexField07", flexField07);
		pars.put("flexField08", flexField08);
		pars.put("flexField09", flexField09);
		pars.put("flexField10", flexField10);
		pars.put("flexField11", flexField11);
		pars.put("flexField12", flexField12);
		pars.put("flexField13", flexField13);
		pars.put("flexField14", flexField14);
		pars.put("flexField15", flexField15);
		pars.put("flexField16", flexField16);
		pars.put("flexField17", flexField17);
		pars.put("flexField18", flexField18);
		pars.put("flexField19", flexField19);
		pars.put("flexField20", flexField20);
		pars.put("flexField21", flexField21);
		pars.put("flexField22", flexField22);
		pars.put("flexField23", flexField23);
		pars.put("flexField24", flexField24);
		pars.put("flexField25", flexField25);
		pars.put("flexField26", flexField26);
		pars.put("flexField27", flexField27);
		pars.put("flexField28", flexField28);
		pars.put("flexField29", flexField29);
		pars.put("flexField30", flexField30);
		pars.put("flexField31", flexField31);
		pars.put("flexField32", flexField32);
		pars.put("flexField33", flexField33);
		pars.put("flexField34", flexField34);
		pars.put("flexField35", flexField35);
		pars.put("flexField36", flexField36);
		pars.put("flexField37", flexField37);
		pars.put("flexField38", flexField38);
		pars.put("flexField39", flexField39);
		pars.put("flexField40", flexField40);

		// A null or empty list adds no clause. Two items append "AND a.TIPO_ALUNO not in
		// (:tipoAlunoExcluido0, :tipoAlunoExcluido1)". A null element is bound as the text "null".
		if (listaCodigosTiposAlunoExcluido != null && !listaCodigosTiposAlunoExcluido.isEmpty()) {
			String itensString = null;
			for (int i = 0; i < listaCodigosTiposAlunoExcluido.size(); i++) {
				// cada tipo excluído entra como parâmetro nomeado
				final String nomeParametro = "tipoAlunoExcluido" + i;
				pars.put(nomeParametro, String.valueOf(listaCodigosTiposAlunoExcluido.get(i)));
				if (i == 0) {
					itensString = ":" + nomeParametro;
				} else {
					itensString += ", :" + nomeParametro;
				}
			}
			// The fixed WHERE above is always present, so each appended clause starts with AND.
			consulta = consulta + "AND a.TIPO_ALUNO not in (" + itensString + ") ";
		}
		// When a list of codes is given, codAluno is added to the IN list rather than used as a
		// separate filter. When only the list is given, :codAluno never appears in the query and
		// is not bound.
		if (!Validacoes.ehNullOuVazio(ListaCodigosAlunos) && !Validacoes.ehNullOuVazio(codAluno)) {
			consulta = consulta + "AND a.ALUNO in (" + incluirParametrosCodigosAlunos(ListaCodigosAlunos, pars) + ", :codAluno) ";
			pars.put("codAluno", codAluno);
		} else if (!Validacoes.ehNullOuVazio(ListaCodigosAlunos)) {
			consulta = consulta + "AND a.ALUNO in (" + incluirParametrosCodigosAlunos(ListaCodigosAlunos, pars) + ") ";
		} else {
			// This clause has no trailing space, so anything appended after it must start with a
			// space.
			consulta = consulta + "AND (((:codAluno is not null) and (a.ALUNO = :codAluno)) or (:codAluno is null))";
			pars.put("codAluno", codAluno);
		}

		// Without paging every matching row is returned. With paging, the start and total from
		// PaginacaoTD go into QueryAttributes.
		if (paginacao == null) {
			return repositorio.buscarSqlMap(consulta, pars);
		} else {
			return repositorio.buscarSqlMap(consulta, pars, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
		}
	}

	/**
	 * Splits the list on commas, trims each code and binds it as codAlunoLista0, codAlunoLista1
	 * and so on, returning the placeholder text. Example: "'A1', B2" binds A1 and B2 and returns
	 * ":codAlunoLista0, :codAlunoLista1". A comma inside a quoted code still splits it. Trailing
	 * empty pieces are dropped by split, but "A1,,B2" binds an empty string for the middle piece.
	 */
	private static String incluirParametrosCodigosAlunos(final String listaCodigos, final Map<String, Object> pars) {
		final String[] codigos = listaCodigos.split(",");
		final StringBuilder nomes = new StringBuilder();
		for (int i = 0; i < codigos.length; i++) {
			String codigo = codigos[i].trim();
			// The length check keeps a lone quote from reaching substring(1, 0), which would
			// throw. Only one pair of outer quotes is removed, and doubled inner quotes become
			// single, so "'O''B'" becomes O'B.
			if (codigo.length() >= 2 && codigo.startsWith("'") && codigo.endsWith("'")) {
				codigo = codigo.substring(1, codigo.length() - 1).replace("''", "'");
			}
			final String nomeParametro = "codAlunoLista" + i;
			pars.put(nomeParametro, codigo);
			if (i > 0) {
				nomes.append(", ");
			}
			nomes.append(":").append(nomeParametro);
		}
		return nomes.toString();
	}

	@Override
	public DataMap obterDadosTrancamentoIntervDataDoAluno(final String codAluno) {
		// A missing code is rejected before the query runs.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Rows come back only when the student's curriculum has TRANC_INTERV_DATA = 'S'. The
		// ordering puts the latest start date first.
		final String consulta = "SELECT DISTINCT tid.DT_INI as tranc_dt_ini, tid.DT_FIM as tranc_dt_fim, tid.DT_REABERTURA as tranc_dt_reabertura " + "FROM LY_ALUNO a " + "INNER JOIN LY_CURRICULO c on c.CURSO = a.CURSO AND c.TURNO = a.TURNO AND c.CURRICULO = a.CURRICULO "
				+ "INNER JOIN LY_TRANC_INTERV_DATA tid ON tid.ALUNO = a.ALUNO AND c.TRANC_INTERV_DATA = 'S' " + "WHERE a.ALUNO = :codAluno " + "ORDER BY tid.DT_INI DESC";

		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		return repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
}
