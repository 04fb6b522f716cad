/*
 * Registers and queries cost-center records through the shared Repositorio. Lookups build JPQL in
 * which each filter is skipped when its parameter is null, and they return rows as DataMap.
 * Registration copies a DataMap onto a new CentroDeCusto, resolves each referenced entity by id,
 * takes a number from ServicoNumeracao, validates and inserts. The steps must run in that order,
 * because validation needs both the assigned id and the resolved relationships. Resolution and
 * field validation each collect all their problems into one LyceumException before handing it on,
 * so a caller sees every bad reference together.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.modelo.CentroDeCusto;
import techne.lyceum.nucleo.modelo.CentrocustoNatureza;
import techne.lyceum.nucleo.modelo.CentrocustoNaturezaId;
import techne.lyceum.nucleo.modelo.CodigoLancamento;
import techne.lyceum.nucleo.modelo.Curriculo;
import techne.lyceum.nucleo.modelo.CurriculoId;
import techne.lyceum.nucleo.modelo.Curso;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.GrupoAluno;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.nucleo.modelo.Turno;
import techne.lyceum.nucleo.modelo.UnidadeEnsino;
import techne.lyceum.nucleo.modelo.UnidadeFisica;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.CentroDeCustoTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("servicoCentroDeCusto")
public class ServicoCentroDeCustoImpl implements ServicoCentroDeCusto {

	/**
	 * Injected by Spring through its setter and used for every query, lookup, existence check and
	 * insert here.
	 */
	private Repositorio repositorio;
	/**
	 * Injected by Spring; used only to draw new cost-center ids in cadastrarCentroDeCusto.
	 */
	private ServicoNumeracao servicoNumeracao;
	/**
	 * The numbering type and base below are always passed together to ServicoNumeracao.getNumero
	 * to get the next cost-center id.
	 */
	private static final String TIPO_GERACAO_CODIGO_CENTRO_DE_CUSTO = "CCusto";
	private static final String BASE_GERACAO_CODIGO_CENTRO_DE_CUSTO = "0";

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoNumeracao(ServicoNumeracao servicoNumeracao) {
		this.servicoNumeracao = servicoNumeracao;
	}
	
	/**
	 * Searches cost centers by any mix of the fields in the transfer object and returns one
	 * DataMap per distinct row, keyed by the aliases in the select.
	 */
	@Override
	public List<DataMap> obterCentroDeCusto(CentroDeCustoTD centroDeCustoTD) {
		StringBuilder query = new StringBuilder();
		query.append(" select distinct");
		query.append("    cdc.centroDeCustoId as codigo,");
		query.append("    cdc.codLanc.codigoLanc as codigoLanc,");
		query.append("    cdc.curso.curso as curso,");
		query.append("    cdc.periodoLetivo.id.ano as ano,");
		query.append("    cdc.periodoLetivo.id.periodo as periodo,");
		query.append("    cdc.unidadeEnsino.unidadeEns as faculdade,");
		query.append("    cdc.centrocustoNatureza.id.centroDeCusto as centroDeCusto,");
		query.append("    cdc.centrocustoNatureza.id.natureza as natureza,");
		query.append("    cdc.turma as turma,");
		query.append("    cdc.disciplina.disciplina as disciplina,");
		query.append("    cdc.curriculo.id.turno as turno,");
		query.append("    cdc.curriculo.id.curriculo as curriculo,");
		query.append("    cdc.serie as serie,");
		query.append("    cdc.unidadeFisica.codUnidadeFisica as unidadeFisica");
		query.append("  from");
		query.append("    CentroDeCusto cdc");
		query.append("  where");
		// Each condition is true for every row when its parameter is null. For example, with only
		// turma set to "T1", just the turma filter applies and the other thirteen pass everything.
		query.append("    (((:codigo is not null) and (cdc.centroDeCustoId = :codigo)) or (:codigo is null)) and");
		query.append("    (((:codigoLanc is not null) and (cdc.codLanc.codigoLanc = :codigoLanc)) or (:codigoLanc is null)) and");
		query.append("    (((:curso is not null) and (cdc.curso.curso = :curso)) or (:curso is null)) and");
		query.append("    (((:ano is not null) and (cdc.periodoLetivo.id.ano = :ano)) or (:ano is null)) and");
		query.append("    (((:periodo is not null) and (cdc.periodoLetivo.id.periodo = :periodo)) or (:periodo is null)) and");
		query.append("    (((:faculdade is not null) and (cdc.unidadeEnsino.unidadeEns = :faculdade)) or (:faculdade is null)) and");
		query.append("    (((:centroDeCusto is not null) and (cdc.centrocustoNatureza.id.centroDeCusto = :centroDeCusto)) or (:centroDeCusto is null)) and");
		query.append("    (((:natureza is not null) and (cdc.centrocustoNatureza.id.natureza = :natureza)) or (:natureza is null)) and");
		query.append("    (((:turma is not null) and (cdc.turma = :turma)) or (:turma is null)) and");
		query.append("    (((:disciplina is not null) and (cdc.disciplina.disciplina = :disciplina)) or (:disciplina is null)) and");
		query.append("    (((:turno is not null) and (cdc.curriculo.id.turno = :turno)) or (:turno is null)) and");
		query.append("    (((:curriculo is not null) and (cdc.curriculo.id.curriculo = :curriculo)) or (:curriculo is null)) and");
		query.append("    (((:serie is not null) and (cdc.serie = :serie)) or (:serie is null)) and");
		query.append("    (((:unidadeFisica is not null) and (cdc.unidadeFisica.codUnidadeFisica = :unidadeFisica)) or (:unidadeFisica is null))");
		
		// Each of the fourteen named parameters in the query gets an entry here, even when the
		// getter returns null, since a null value is what switches that filter off.
		Map<String, Object> params = new HashMap<>();
		params.put("codigo", centroDeCustoTD.getCodigo());
		params.put("codigoLanc", centroDeCustoTD.getCodigoLanc());
		params.put("curso", centroDeCustoTD.getCurso());
		params.put("ano", centroDeCustoTD.getAno());
		params.put("periodo", centroDeCustoTD.getPeriodo());
		params.put("faculdade", centroDeCustoTD.getFaculdade());
		params.put("centroDeCusto", centroDeCustoTD.getCentroDeCusto());
		params.put("natureza", centroDeCustoTD.getNatureza());
		params.put("turma", centroDeCustoTD.getTurma());
		params.put("disciplina", centroDeCustoTD.getDisciplina());
		params.put("turno", centroDeCustoTD.getTurno());
		params.put("curriculo", centroDeCustoTD.getCurriculo());
		params.put("serie", centroDeCustoTD.getSerie());
		params.put("unidadeFisica", centroDeCustoTD.getUnidadeFisica());

		return repositorio.buscarJPQLMap(query.toString(), params);
	}

	/**
	 * Builds a cost center from a DataMap, assigns it a generated id, validates it, inserts it in
	 * one transaction and returns the new id.
	 */
	@Override
	@Transactional
	public Long cadastrarCentroDeCusto(DataMap centroDeCustoMap) {
		if (centroDeCustoMap == null) {
			throw new LyceumException(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.dados.nao.informados"));
		}

		CentroDeCusto cc = new CentroDeCusto();

		// Copies plain fields first, so the relationship step below can read composite ids already
		// set on the entity.
		ConversorMapEntidade.mapParaEntidade(centroDeCustoMap, cc);

		// Replaces references with entities loaded from the repository and may add keys to the
		// caller's map while doing so.
		armazenarRelacionamentosCentroDeCusto(centroDeCustoMap, cc);

		// The id is assigned before validation because validaCamposCentroDeCusto treats it as
		// required. Long.valueOf fails with NumberFormatException if the generated number is not a
		// plain integer.
		cc.setCentroDeCustoId(Long.valueOf(servicoNumeracao.getNumero(TIPO_GERACAO_CODIGO_CENTRO_DE_CUSTO, BASE_GERACAO_CODIGO_CENTRO_DE_CUSTO)));

		validaCentroDeCusto(cc, TipoValidacao.insercao);

		repositorio.inserir(cc);

		return cc.getCentroDeCustoId();
	}

	/**
	 * Lists distinct cost-center/nature pairs, with a partial match on the cost-center code and an
	 * exact match on the nature.
	 */
	@Override
	@Transactional
	public List<DataMap> listarCentrosDeCustoNatureza(String centroDeCusto, String natureza) {

		String consulta = "SELECT DISTINCT ccn.id.centroDeCusto as centroDeCusto, ccn.id.natureza as natureza " + //
				"FROM CentrocustoNatureza ccn " + //
				"WHERE (((:centroDeCusto is not null) and (ccn.id.centroDeCusto like :centroDeCusto)) or (:centroDeCusto is null)) " + //
				"and (((:natureza is not null) and (ccn.id.natureza = :natureza)) or (:natureza is null)) ";

		Map<String, Object> pars = new HashMap<String, Object>();

		// Wraps the code in wildcards for the like test. For example, "ADM" becomes "%ADM%" and
		// matches any code containing ADM. A null is kept as null so that filter stays off.
		pars.put("centroDeCusto", centroDeCusto == null ? null : new StringBuilder("%").append(centroDeCusto).append("%").toString());
		pars.put("natureza", natureza);

		List<DataMap> dadosCentrosDeCustoNatureza = repositorio.buscarJPQLMap(consulta, pars);

		return dadosCentrosDeCustoNatureza;
	}

	/**
	 * Only insertion is checked. Any other TipoValidacao returns without doing anything.
	 */
	private void validaCentroDeCusto(CentroDeCusto cc, TipoValidacao tipoValidacao) {
		if (tipoValidacao == TipoValidacao.insercao) {
			if (cc == null) {
				throw new LyceumException(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.dados.nao.informados"));
			}

			// Rejects an id that already belongs to a stored CentroDeCusto, using the message that
			// carries the id.
			if ((cc.getCentroDeCustoId() != null) && (repositorio.existeId(cc.getCentroDeCustoId(), CentroDeCusto.class))) {
				throw new LyceumException(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.centroDeCusto.ja.existe", new Object[] { cc.getCentroDeCustoId() }));
			}

			validaCamposCentroDeCusto(cc);
		}
	}

	/**
	 * Checks required fields and cross-references. Messages are collected into one exception and
	 * passed to Validacoes.lancarLyceumException at the end, so every failed check is gathered
	 * before anything is raised.
	 */
	private void validaCamposCentroDeCusto(CentroDeCusto cc) {
		LyceumException lyceumException = new LyceumException();

		Validacoes.validarCampoObrigatorio(cc.getCentroDeCustoId(), "Código do Centro de Custo", lyceumException);
		Validacoes.validarCampoObrigatorio(cc.getCodLanc(), "Código de Lançamento do Centro de Custo", lyceumException);
		Validacoes.validarCampoObrigatorio(cc.getCentrocustoNatureza(), "Natureza do Centro de Custo", lyceumException);

		if (cc.getCentrocustoNatureza() != null) {
			// The cost-center code and the nature code must each exist as a Tabelaitem under the
			// tables "CentroCusto" and "Natureza"; each missing one adds its own message.
			if (!repositorio.existeId(new TabelaitemId("CentroCusto", cc.getCentrocustoNatureza().getId().getCentroDeCusto()), Tabelaitem.class)) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.centroCusto.centroCustoNatureza.nao.existe", new Object[] { cc.getCentrocustoNatureza().getId().getCentroDeCusto() }));
			}

			if (!repositorio.existeId(new TabelaitemId("Natureza", cc.getCentrocustoNatureza().getId().getNatureza()), Tabelaitem.class)) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.natureza.centroCustoNatureza.nao.existe", new Object[] { cc.getCentrocustoNatureza().getId().getNatureza() }));
			}
		}

		// An optional origin is accepted only if it exists as an item of the "LocalCC" table.
		if (cc.getLocalOrigem() != null) {
			if (!repositorio.existeId(new TabelaitemId("LocalCC", cc.getLocalOrigem()), Tabelaitem.class)) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.localOrigem.nao.existe", new Object[] { cc.getLocalOrigem() }));
			}
		}

		if (cc.getTurma() != null) {
			Map<String, Object> parsTurma = new HashMap<String, Object>();
			parsTurma.put("codTurma", cc.getTurma());

			// Looks up the class code. A null or empty result means no matching Turma, which adds
			// a message.
			String codTurma = (String) repositorio.buscarPrimeiroCampo("SELECT t.id.turma FROM Turma t WHERE t.id.turma = :codTurma ", parsTurma);

			if (Validacoes.ehNullOuVazio(codTurma)) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.turma.nao.existe", new Object[] { cc.getTurma() }));
			}

		}

		Validacoes.lancarLyceumException(lyceumException);
	}

	/**
	 * Resolves each reference named in the map to a loaded entity, or clears it when the key is
	 * absent. Every missing reference is collected, and all of them are raised together at the
	 * end.
	 */
	private void armazenarRelacionamentosCentroDeCusto(DataMap centroDeCustoMap, CentroDeCusto cc) {
		LyceumException lyceumException = new LyceumException();

		// The student group is the only reference where an empty string also counts as absent; the
		// others below test only for null.
		if (Validacoes.ehNullOuVazio((String) centroDeCustoMap.get("grupoAluno.grupo"))) {
			cc.setGrupoAluno(null);
		} else {
			GrupoAluno grupoAluno = (GrupoAluno) repositorio.buscarPorId((String) centroDeCustoMap.get("grupoAluno.grupo"), GrupoAluno.class);

			if (grupoAluno == null) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.grupoAluno.nao.existe", new Object[] { centroDeCustoMap.get("grupoAluno.grupo") }));
			} else {
				cc.setGrupoAluno(grupoAluno);
			}
		}

		if (centroDeCustoMap.get("disciplina.disciplina") == null) {
			cc.setDisciplina(null);
		} else {
			Disciplina disciplina = (Disciplina) repositorio.buscarPorId((String) centroDeCustoMap.get("disciplina.disciplina"), Disciplina.class);

			if (disciplina == null) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.disciplina.nao.existe", new Object[] { centroDeCustoMap.get("disciplina.disciplina") }));
			} else {
				cc.setDisciplina(disciplina);
			}
		}

		// Back-fills the composite key from the entity when the map lacks those keys. A key that
		// is present but holds null is left as it is, and the period is then cleared below.
		if (cc.getPeriodoLetivo() != null) {
			if (!centroDeCustoMap.containsKey("periodoLetivo.id.ano")) {
				centroDeCustoMap.put("periodoLetivo.id.ano", cc.getPeriodoLetivo().getId().getAno());
			}

			if (!centroDeCustoMap.containsKey("periodoLetivo.id.periodo")) {
				centroDeCustoMap.put("periodoLetivo.id.periodo", cc.getPeriodoLetivo().getId().getPeriodo());
			}

		}

		// Both halves of the period key are needed. If either is missing the period is cleared,
		// and otherwise it is loaded with the year as a short and the period as a byte.
		if ((centroDeCustoMap.get("periodoLetivo.id.ano") == null) || (centroDeCustoMap.get("periodoLetivo.id.periodo") == null)) {
			cc.setPeriodoLetivo(null);
		} else {
			PeriodoLetivo periodoLetivo = (PeriodoLetivo) repositorio.buscarPorId(new PeriodoLetivoId(centroDeCustoMap.getShort("periodoLetivo.id.ano"), centroDeCustoMap.getByte("periodoLetivo.id.periodo")), PeriodoLetivo.class);

			if (periodoLetivo == null) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.periodo.letivo.nao.existe"));
			} else {
				cc.setPeriodoLetivo(periodoLetivo);
			}
		}

		// Back-fills curriculum, shift and course from the curriculum already on the entity,
		// following the same rule as the period: only keys that are absent are filled.
		if (cc.getCurriculo() != null) {
			if (!centroDeCustoMap.containsKey("codCurriculo")) {
				centroDeCustoMap.put("codCurriculo", cc.getCurriculo().getId().getCurriculo());
			}

			if (!centroDeCustoMap.containsKey("turno")) {
				centroDeCustoMap.put("turno", cc.getCurriculo().getId().getTurno());
			}

			if (!centroDeCustoMap.containsKey("curso.curso")) {
				centroDeCustoMap.put("curso.curso", cc.getCurriculo().getId().getCurso());
			}
		}

		// If any of the three keys is null, curriculum, shift and course are all cleared together.
		if ((centroDeCustoMap.get("codCurriculo") == null) || (centroDeCustoMap.get("turno") == null) || (centroDeCustoMap.get("curso.curso") == null)) {
			cc.setCodCurriculo(null);
			cc.setTurno(null);
			cc.setCurso(null);
		} else {
			Curriculo curriculo = (Curriculo) repositorio.buscarPorId(new CurriculoId((String) centroDeCustoMap.get("curso.curso"), (String) centroDeCustoMap.get("turno"), (String) centroDeCustoMap.get("codCurriculo")), Curriculo.class);
			// An unknown curriculum always adds the curriculum message. Shift and course are also
			// checked separately to say which part is wrong; for example, an unknown shift with a
			// valid course gives two messages.
			if (curriculo == null) {
				Turno turno = (Turno) repositorio.buscarPorId((String) centroDeCustoMap.get("turno"), Turno.class);

				if (turno == null) {
					lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.turno.nao.existe", new Object[] { centroDeCustoMap.get("turno") }));
				}

				Curso curso = (Curso) repositorio.buscarPorId((String) centroDeCustoMap.get("curso.curso"), Curso.class);

				if (curso == null) {
					lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.curso.nao.existe", new Object[] { centroDeCustoMap.get("curso.curso") }));
				}

				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.curriculo.nao.existe", new Object[] { centroDeCustoMap.get("codCurriculo") }));
			} else {
				// Once the curriculum is found, the course is loaded by its code and set on the
				// entity.
				Curso curso = (Curso) repositorio.buscarPorId((String) centroDeCustoMap.get("curso.curso"), Curso.class);
				cc.setCurso(curso);
			}
		}

		if (centroDeCustoMap.get("unidadeFisica.codUnidadeFisica") == null) {
			cc.setUnidadeFisica(null);
		} else {
			UnidadeFisica unidadeFisica = (UnidadeFisica) repositorio.buscarPorId((String) centroDeCustoMap.get("unidadeFisica.codUnidadeFisica"), UnidadeFisica.class);

			if (unidadeFisica == null) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.unidadeFisica.nao.existe", new Object[] { centroDeCustoMap.get("unidadeFisica.codUnidadeFisica") }));
			} else {
				cc.setUnidadeFisica(unidadeFisica);
			}
		}

		if (centroDeCustoMap.get("unidadeFisica.codUnidadeFisica") == null) {
			cc.setUnidadeFisica(null);
		} else {
			UnidadeFisica unidadeFisica = (UnidadeFisica) repositorio.buscarPorId((String) centroDeCustoMap.get("unidadeFisica.codUnidadeFisica"), UnidadeFisica.class);

			if (unidadeFisica == null) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.unidadeFisica.nao.existe", new Object[] { centroDeCustoMap.get("unidadeFisica.codUnidadeFisica") }));
			} else {
				cc.setUnidadeFisica(unidadeFisica);
			}
		}

		// The posting code read here is required later by validaCamposCentroDeCusto, so clearing
		// it when absent makes that check fail.
		if (centroDeCustoMap.get("codigoLancamento.codigoLanc") == null) {
			cc.setCodLanc(null);
		} else {
			CodigoLancamento codigoLancamento = (CodigoLancamento) repositorio.buscarPorId((String) centroDeCustoMap.get("codigoLancamento.codigoLanc"), CodigoLancamento.class);

			if (codigoLancamento == null) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.codigoLancamento.nao.existe", new Object[] { centroDeCustoMap.get("codigoLancamento.codigoLanc") }));
			} else {
				cc.setCodLanc(codigoLancamento);
			}
		}

		// Back-fills the cost-center/nature key from the entity, following the same absent-key
		// rule as the other composite references.
		if (cc.getCentrocustoNatureza() != null) {
			if (!centroDeCustoMap.containsKey("centrocustoNatureza.id.centroDeCusto")) {
				centroDeCustoMap.put("centrocustoNatureza.id.centroDeCusto", cc.getCentrocustoNatureza().getId().getCentroDeCusto());
			}

			if (!centroDeCustoMap.containsKey("centrocustoNatureza.id.natureza")) {
				centroDeCustoMap.put("centrocustoNatureza.id.natureza", cc.getCentrocustoNatureza().getId().getNatureza());
			}

		}

		// Both codes are needed to load the pair. A missing half clears it, which later fails the
		// required-field check.
		if ((centroDeCustoMap.get("centrocustoNatureza.id.centroDeCusto") == null) || (centroDeCustoMap.get("centrocustoNatureza.id.natureza") == null)) {
			cc.setCentrocustoNatureza(null);
		} else {
			CentrocustoNatureza centrocustoNatureza = (CentrocustoNatureza) repositorio.buscarPorId(new CentrocustoNaturezaId((String) centroDeCustoMap.get("centrocustoNatureza.id.centroDeCusto"), (String) centroDeCustoMap.get("centrocustoNatureza.id.natureza")), CentrocustoNatureza.class);
			if (centrocustoNatureza == null) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.centroCustoNatureza.nao.existe"));
			} else {
				cc.setCentrocustoNatureza(centrocustoNatureza);
			}
		}

		// The teaching unit is optional; it is cleared when absent and reported when unknown.
		if (centroDeCustoMap.get("unidadeEnsino.unidadeEns") == null) {
			cc.setUnidadeEnsino(null);
		} else {
			UnidadeEnsino unidadeEnsino = (UnidadeEnsino) repositorio.buscarPorId((String) centroDeCustoMap.get("unidadeEnsino.unidadeEns"), UnidadeEnsino.class);

			if (unidadeEnsino == null) {
				lyceumException.addMessage(Mensagem.get("aonline.financeiro.centroDeCusto.cadastro.unidadeEnsino.nao.existe", new Object[] { centroDeCustoMap.get("unidadeEnsino.unidadeEns") }));
			} else {
				cc.setUnidadeEnsino(unidadeEnsino);
			}
		}

		// Raises all the reference messages gathered above together, before the numbering and
		// insert steps in cadastrarCentroDeCusto.
		Validacoes.lancarLyceumException(lyceumException);
	}
}
