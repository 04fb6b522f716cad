// Stand-in for the Techne framework class techne.data.ServicoDAO (not served by any registry): base of
// the table DAO services. incluir/alterar/remover run, in order: preOperacao, validarOperacao, the
// a_APr stored-procedure hook, validarCampos, validarPrimaryKey, validarUniqueKey, validarForeignKey,
// validarReferencias, the write through Repositorio (flushed), the a_APo hook and posOperacao. A
// non-empty message from an EP hook refuses the operation with a TechneException. existeEP answers from the
// program's EP configuration (its ServicoConfiguracaoEP bean) when the context has one.
package techne.data;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import techne.TechneException;

public abstract class ServicoDAO<T> implements IServicoDAO<T> {

	@Autowired
	private Repositorio repositorio;

	@Autowired(required = false)
	private techne.lyceum.data.ServicoConfiguracaoEP servicoConfiguracaoEP;

	public Repositorio getRepositorio() {
		return repositorio;
	}

	public abstract String getTabela();

	public List<DataMap> getDefinicaoColunas() {
		return new ArrayList<DataMap>();
	}

	public String getErrorMessage(String chave) {
		return chave;
	}

	@Transactional
	public T incluir(T entidadeNova) {
		preOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		recusar(executePrI(entidadeNova));
		validar(null, entidadeNova, OperacaoDAO.INSERCAO);
		getRepositorio().inserir(entidadeNova);
		getRepositorio().flush();
		recusar(executePoI(entidadeNova));
		posOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		return entidadeNova;
	}

	@Transactional
	public T alterar(T entidadeVelha, T entidadeNova) {
		preOperacao(entidadeVelha, entidadeNova, OperacaoDAO.ALTERACAO);
		validarOperacao(entidadeVelha, entidadeNova, OperacaoDAO.ALTERACAO);
		recusar(executePrU(entidadeNova, entidadeVelha));
		validar(entidadeVelha, entidadeNova, OperacaoDAO.ALTERACAO);
		T gravada = getRepositorio().alterar(entidadeVelha, entidadeNova);
		getRepositorio().flush();
		recusar(executePoU(entidadeNova, entidadeVelha));
		posOperacao(entidadeVelha, entidadeNova, OperacaoDAO.ALTERACAO);
		return gravada;
	}

	@Transactional
	public void remover(T entidadeVelha) {
		preOperacao(entidadeVelha, null, OperacaoDAO.REMOCAO);
		validarOperacao(entidadeVelha, null, OperacaoDAO.REMOCAO);
		recusar(executePrD(entidadeVelha));
		validar(entidadeVelha, null, OperacaoDAO.REMOCAO);
		getRepositorio().remover(entidadeVelha);
		getRepositorio().flush();
		recusar(executePoD(entidadeVelha));
		posOperacao(entidadeVelha, null, OperacaoDAO.REMOCAO);
	}

	private void validar(T velha, T nova, OperacaoDAO op) {
		validarCampos(velha, nova, op);
		validarPrimaryKey(velha, nova, op);
		validarUniqueKey(velha, nova, op);
		validarForeignKey(velha, nova, op);
		validarReferencias(velha, nova, op);
	}

	private static void recusar(String erro) {
		if (erro != null && !erro.trim().isEmpty()) {
			throw new TechneException(erro);
		}
	}

	/** Whether the EP procedure nomeEP is configured. */
	protected boolean existeEP(String nomeEP) {
		return servicoConfiguracaoEP != null && servicoConfiguracaoEP.existeEP(nomeEP);
	}

	protected void preOperacao(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
	}

	protected void posOperacao(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
	}

	protected void validarOperacao(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
	}

	protected void validarCampos(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
	}

	protected void validarPrimaryKey(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
	}

	protected void validarUniqueKey(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
	}

	protected void validarForeignKey(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
	}

	protected void validarReferencias(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
	}

	protected String executePrI(T entidade) {
		return null;
	}

	protected String executePoI(T entidade) {
		return null;
	}

	protected String executePrU(T entidadeNova, T entidadeVelha) {
		return null;
	}

	protected String executePoU(T entidadeNova, T entidadeVelha) {
		return null;
	}

	protected String executePrD(T entidade) {
		return null;
	}

	protected String executePoD(T entidade) {
		return null;
	}
}
