/*
 * Registers a docente history record from a DataMap. cadastrarHistoricoDocente converts the map
 * into a Ly_historico_docente, validates it, and inserts it through the injected Repositorio in
 * one Spring transaction. Validation first rejects a duplicate of the full six-field key. It then
 * checks that the referenced student history, academic period, discipline and docente exist,
 * gathering those failures into a single LyceumException. setRepositorio, autowired by Spring,
 * must have run before registration.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdadeId;
import techne.lyceum.nucleo.tabela.Ly_historico_docente;
import techne.lyceum.nucleo.tabela.Ly_historico_docenteId;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("servicoHistoricoDocente")
public class ServicoHistoricoDocenteImpl implements ServicoHistoricoDocente {

	/**
	 * Set by setRepositorio; used for every existence lookup and for the final insert.
	 */
	private Repositorio repositorio;

	/**
	 * @param repositorio
	 */
	@Override
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	/**
	 * Cadastra um historico do docente
	 * @param historicoDocenteMap
	 */
	@Override
	@Transactional
	public void cadastrarHistoricoDocente(DataMap historicoDocenteMap) {
		if (historicoDocenteMap == null) {
			throw new LyceumException(Mensagem.get("aonline.infoPessoais.historicoDocente.cadastro.dados.nao.informados"));
		}
		Ly_historico_docente hd = new Ly_historico_docente();
		ConversorMapEntidade.mapParaEntidade(historicoDocenteMap, hd);
		// Validation runs before inserir, so nothing is written when the record is a duplicate or
		// a referenced record is missing.
		validaHistoricoDocente(hd, TipoValidacao.insercao);
		repositorio.inserir(hd);

	}

	/**
	 * @param hd
	 * @param tipoValidacao
	 */
	private void validaHistoricoDocente(Ly_historico_docente hd, TipoValidacao tipoValidacao) {
		// Only TipoValidacao.insercao triggers checks; any other value returns without validating.
		if (tipoValidacao == TipoValidacao.insercao) {
			if (hd == null) {
				throw new LyceumException(Mensagem.get("aonline.infoPessoais.historicoDocente.cadastro.dados.nao.informados"));
			}
			if (hd != null) {
				
				// Builds the composite key from all six fields so that existeId tests for this
				// exact record. A match throws at once, before any of the field checks run.
				Ly_historico_docenteId hdId = new Ly_historico_docenteId();
				hdId.setNum_func(hd.getNum_func());
				hdId.setOrdem(hd.getOrdem());
				hdId.setAluno(hd.getAluno());
				hdId.setDisciplina(hd.getDisciplina());
				hdId.setAno(hd.getAno());
				hdId.setPeriodo(hd.getPeriodo());
				Boolean existeHistoricoDocente = repositorio.existeId(hdId, Ly_historico_docente.class);
				
				if (existeHistoricoDocente) {
					throw new LyceumException(Mensagem.get("aonline.infoPessoais.historicoDocente.cadastro.ja.cadastrado", hd.getNum_func(), hd.getOrdem(), hd.getAluno(), hd.getDisciplina(), hd.getAno(), hd.getPeriodo()));
				}
			}
			validaCamposHistoricoDocente(hd);
		}

	}

	/**
	 * @param hd
	 */
	private void validaCamposHistoricoDocente(Ly_historico_docente hd) {
		// Messages are gathered here instead of being thrown on the first failure, so one
		// exception can report every problem with the record.
		LyceumException lyceumException = new LyceumException(); 

		// Valida se o historico/Aluno do Historico (Hist_faculdade) existe usando o Hist_faculdadeId como argumento para o existeId
		if ((hd.getAluno() != null) && (hd.getOrdem() != null)) {
			// Student history is keyed by aluno and ordem together, so it is looked up only when
			// both are present; otherwise each missing field is reported as required.
			Ly_hist_faculdadeId id = new Ly_hist_faculdadeId();
			id.setAluno(hd.getAluno());
			id.setOrdem(hd.getOrdem());

			if (!repositorio.existeId(id, Ly_hist_faculdade.class)) {
				lyceumException.addMessage(Mensagem.get("validacoes.historicoFaculdade.nao.existe", hd.getOrdem(), hd.getAluno()));
			}
		} else {
			Validacoes.validarCampoObrigatorio(hd.getAluno(), "Código do Aluno", lyceumException);
			Validacoes.validarCampoObrigatorio(hd.getOrdem(), "Ordem do Histórico", lyceumException);
		}

		// Valida se o periodo letivo existe usando o Periodo_letivoId como argumento para o existeId
		if ((hd.getAno() != null) && (hd.getPeriodo() != null)) {
			// Same pattern for the academic period: ano and periodo form its key, and a missing
			// one is reported instead of looked up.
			if (!repositorio.existeId(new Ly_periodo_letivoId(hd.getAno(), hd.getPeriodo()), Ly_periodo_letivo.class)) {
				lyceumException.addMessage(Mensagem.get("validacoes.periodoLetivo.nao.existe", hd.getAno(), hd.getPeriodo()));
			}
		} else {
			Validacoes.validarCampoObrigatorio(hd.getAno(), "Ano", lyceumException);
			Validacoes.validarCampoObrigatorio(hd.getPeriodo(), "Período", lyceumException);
		}

		// The existence lookup runs only when validarCampoObrigatorio returns true for the
		// discipline code; the docente check below follows the same rule.
		if (Validacoes.validarCampoObrigatorio(hd.getDisciplina(), "Código da Disciplina", lyceumException)) {
			if (!repositorio.existeId(hd.getDisciplina(), Ly_disciplina.class)) {
				lyceumException.addMessage(Mensagem.get("validacoes.disciplina.nao.existe", hd.getDisciplina()));
			}
		}
		
		// Validacao do Docente
		if (Validacoes.validarCampoObrigatorio(hd.getNum_func(), "Código do Docente", lyceumException)) {
			if (!repositorio.existeId(hd.getNum_func(), Ly_docente.class)) {
				lyceumException.addMessage(Mensagem.get("validacoes.docente.nao.existe", hd.getNum_func()));
			}
		}

		// Passes the accumulated messages to Validacoes.lancarLyceumException only after all four
		// checks have run.
		Validacoes.lancarLyceumException(lyceumException);
	}

}
