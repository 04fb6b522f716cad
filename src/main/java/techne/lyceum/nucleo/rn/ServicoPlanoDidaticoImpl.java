/*
 * Reads and updates a discipline's teaching plan for one class: a summary with four text fields,
 * and one topic record per lesson. Reads run a native SQL query through the repository and return
 * a single row as a DataMap. Both update methods follow the same order. They validate the
 * arguments, require the expected keys in the incoming map, and refuse the change unless the
 * discipline-level pode_alterar_turma flag allows it. They then load the entity by its composite
 * key, overwrite its text fields, and call alterar followed by flush. Spring supplies the three
 * collaborators through the @Autowired setters or the constructor.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.modelo.PlanoDidaticoPedagogicoResumoTurma;
import techne.lyceum.nucleo.modelo.PlanoDidaticoPedagogicoTurma;
import techne.lyceum.nucleo.modelo.PlanoDidaticoPedagogicoTurmaID;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPlanoDidatico")
public class ServicoPlanoDidaticoImpl implements ServicoPlanoDidatico {

	/**
	 * Repository behind every SQL read, entity lookup and update in this service.
	 */
	Repositorio repositorio;

	ServicoTurma servicoTurma;

	ServicoOpcoesOnline servicoOpcoesOnline;

	public ServicoPlanoDidaticoImpl() {

	}

	/**
	 * Sets all three collaborators at once, as an alternative to setter injection.
	 */
	public ServicoPlanoDidaticoImpl(Repositorio repositorio, ServicoTurma servicoTurma,
			ServicoOpcoesOnline servicoOpcoesOnline) {
		this.repositorio = repositorio;
		this.servicoTurma = servicoTurma;
		this.servicoOpcoesOnline = servicoOpcoesOnline;
	}

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoTurma(ServicoTurma servicoTurma) {
		this.servicoTurma = servicoTurma;
	}

	@Autowired
	public void setServicoOpcoesOnline(ServicoOpcoesOnline servicoOpcoesOnline) {
		this.servicoOpcoesOnline = servicoOpcoesOnline;
	}

	@Override
	public DataMap obterResumoDoPlanoDidaticoPedagogico(String codDisciplina, String codTurma, Short ano,
			Byte periodo) {

		// Each argument goes through the shared required-field check, labelled with the name shown
		// to the user, before any query runs.
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		// Selects the four summary text columns for one class, identified by discipline, class,
		// year and term; the periodo argument is bound under the parameter name semestre.
		String consulta = " select ementa_resumo, objetivo, metodologia, criterio_aval "
				+ " from LY_PLANO_DID_PED_RES_T where " + " disciplina = :codDisciplina and"
				+ " turma = :codTurma and " + " ano = :ano and" + " semestre = :semestre";

		DataMap parametros = new DataMap();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", periodo);

		DataMap retorno = repositorio.buscaResultadoUnicoSql(consulta, parametros);

		// A missing row gives an empty map instead of null, so callers reading the four keys never
		// need a null check.
		if (retorno == null) {
			retorno = new DataMap();
		}

		return retorno;

	}

	@Override
	public boolean verificarSeResumoPlanoDidaticoPedagogicoPodeSerAlterado(String codDisciplina) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");

		// The flag is read from the discipline-level table, not the per-class one, so it governs
		// every class of the discipline.
		String consulta = "select pode_alterar_turma from LY_PLANO_DID_PED_RESUMO where disciplina = :codDisciplina";

		DataMap parametros = new DataMap();
		parametros.put("codDisciplina", codDisciplina);

		DataMap retorno = repositorio.buscaResultadoUnicoSql(consulta, parametros);

		// No row or an empty row means the plan is locked. Otherwise the value, whatever its type,
		// is turned into text before parsing. A null column becomes the string "null" through
		// String.valueOf.
		if (retorno == null || retorno.isEmpty()) {
			return false;
		} else {
			return Formatador.formataBoolean(String.valueOf((Object) retorno.get("pode_alterar_turma")));
		}
	}

	@Transactional
	@Override
	public void alterarResumoDoPlanoDidatico(String codDisciplina, String codTurma, Short ano, Byte semestre,
			DataMap dadosResumo) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dadosResumo, "Resumo da Ementa");

		// Only the presence of each key is checked, not its content; the values are run through
		// Formatador.nullSeVazia before being stored.
		if (!dadosResumo.containsKey("ementaResumo")) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Resumo da Ementa"));
		}

		if (!dadosResumo.containsKey("objetivo")) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Objetivo"));
		}

		if (!dadosResumo.containsKey("metodologia")) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Metodologia"));
		}

		if (!dadosResumo.containsKey("criterioAval")) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Critério de Avaliação"));
		}

		// Runs after input validation, so a malformed request reports the missing field rather
		// than the lock message.
		if (!verificarSeResumoPlanoDidaticoPedagogicoPodeSerAlterado(codDisciplina)) {
			throw new LyceumException(
					Mensagem.get("donline.disciplinas.plano.didatico.nao.pode.ser.alterado"));
		}

		String ementaResumo = Formatador.nullSeVazia(dadosResumo.getString("ementaResumo"));
		String objetivo = Formatador.nullSeVazia(dadosResumo.getString("objetivo"));
		String metodologia = Formatador.nullSeVazia(dadosResumo.getString("metodologia"));
		String criterioAval = Formatador.nullSeVazia(dadosResumo.getString("criterioAval"));

		// Composite key of year, discipline, term and class; the update never creates a summary,
		// as a missing entity raises an error below.
		TurmaId resumoId = new TurmaId();
		resumoId.setAno(ano);
		resumoId.setDisciplina(codDisciplina);
		resumoId.setSemestre(semestre);
		resumoId.setTurma(codTurma);

		PlanoDidaticoPedagogicoResumoTurma resumo = repositorio.buscarPorId(resumoId,
				PlanoDidaticoPedagogicoResumoTurma.class);

		if (resumo == null) {
			throw new LyceumException(Mensagem.get("donline.disciplinas.plano.didatico.nao.cadastrado"));
		}

		// All four fields are overwritten together, so a key sent with an empty value replaces
		// whatever was stored.
		resumo.setCriterioAval(criterioAval);
		resumo.setEmentaResumo(ementaResumo);
		resumo.setMetodologia(metodologia);
		resumo.setObjetivo(objetivo);

		// Flushing inside the try makes database errors from this update surface here rather than
		// at commit. Only a LyceumException is turned into the generic update-failure message.
		try {

			repositorio.alterar(resumo);

			repositorio.flush();

		} catch (LyceumException e) {
			throw new LyceumException(
					Mensagem.get("donline.disciplinas.erro.atualizacao.plano.didatico"));
		}

	}

	/**
	 * Same flow as the summary update, for one lesson's topic, keyed additionally by aula. The
	 * edit permission is still checked per discipline, not per class or lesson.
	 */
	@Override
	public void alterarTopicoDoPlano(String codDisciplina, String codTurma, Short ano, Byte semestre, String aula,
			DataMap dadosTopicoDoPlano) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		Validacoes.validarCampoObrigatorio(dadosTopicoDoPlano, "Tópico do Plano");

		if (!dadosTopicoDoPlano.containsKey("assuntoAtividades")) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Assunto/Atividades"));
		}

		if (!dadosTopicoDoPlano.containsKey("bibliografia")) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Bibliografia"));
		}

		if (!dadosTopicoDoPlano.containsKey("observacoes")) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Observações"));
		}

		if (!dadosTopicoDoPlano.containsKey("recursos")) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Recursos"));
		}

		if (!verificarSeResumoPlanoDidaticoPedagogicoPodeSerAlterado(codDisciplina)) {
			throw new LyceumException(
					Mensagem.get("donline.disciplinas.plano.didatico.nao.pode.ser.alterado"));
		}

		// Composite key of year, lesson, discipline, term and class identifying a single topic
		// row.
		PlanoDidaticoPedagogicoTurmaID planoTurmaId = new PlanoDidaticoPedagogicoTurmaID();

		planoTurmaId.setAno(ano);
		planoTurmaId.setAula(aula);
		planoTurmaId.setDisciplina(codDisciplina);
		planoTurmaId.setSemestre(semestre);
		planoTurmaId.setTurma(codTurma);

		PlanoDidaticoPedagogicoTurma planoTurma = repositorio.buscarPorId(planoTurmaId,
				PlanoDidaticoPedagogicoTurma.class);

		if (planoTurma == null) {
			throw new LyceumException(Mensagem.get("donline.disciplinas.plano.didatico.nao.cadastrado"));
		}

		String assuntoAtividades = Formatador
				.nullSeVazia(dadosTopicoDoPlano.getString("assuntoAtividades"));
		String bibliografia = Formatador.nullSeVazia(dadosTopicoDoPlano.getString("bibliografia"));
		String observacoes = Formatador.nullSeVazia(dadosTopicoDoPlano.getString("observacoes"));
		String recursos = Formatador.nullSeVazia(dadosTopicoDoPlano.getString("recursos"));

		// Lengths are checked after nullSeVazia and before any setter, so a rejected request
		// leaves the entity unchanged. For example, a 2000-character subject passes, while 2001
		// characters is refused.
		if (assuntoAtividades != null && assuntoAtividades.length() > 2000) {
			throw new LyceumException(
					Mensagem.get("donline.disciplinas.plano.didatico.tamanho.maximo.assunto.atividades"));
		}

		// Bibliography allows up to 4000 characters; the other three fields allow 2000.
		if (bibliografia != null && bibliografia.length() > 4000) {
			throw new LyceumException(
					Mensagem.get("donline.disciplinas.plano.didatico.tamanho.maximo.bibliografia"));
		}

		if (observacoes != null && observacoes.length() > 2000) {
			throw new LyceumException(
					Mensagem.get("donline.disciplinas.plano.didatico.tamanho.maximo.observacoes"));
		}

		if (recursos != null && recursos.length() > 2000) {
			throw new LyceumException(
					Mensagem.get("donline.disciplinas.plano.didatico.tamanho.maximo.recursos"));
		}

		planoTurma.setAssuntoAtividades(assuntoAtividades);
		planoTurma.setBibliografia(bibliografia);
		planoTurma.setObservacoes(observacoes);
		planoTurma.setRecursos(recursos);

		// Unlike the summary update, any exception from alterar or flush is replaced by the
		// generic update-failure message.
		try {

			repositorio.alterar(planoTurma);

			repositorio.flush();

		} catch (Exception e) {
			throw new LyceumException(
					Mensagem.get("donline.disciplinas.erro.atualizacao.plano.didatico"));
		}

	}

}
