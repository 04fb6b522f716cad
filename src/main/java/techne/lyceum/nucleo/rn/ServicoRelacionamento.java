package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoaId;

/**
 * Operations on relationships between persons. Persons are identified by Long codes and
 * relationships by a role string.
 */
public interface ServicoRelacionamento {

	public Boolean verificaSePossuiPessoasRelacionadas(Long pPessoa);

	public List<DataMap> listarRelacionamentosDaPessoa(Long pPessoa, Long pPessoaExercePapel, String pPapel);

	public boolean verificaSePossuiRelacRespLegal(Long pPessoa);

	public List<DataMap> listarRelacionamentosDaPessoaOutroResp(Long pPessoa, Long pPessoaExercePapel);

	public void cadastrarRelacionamento(DataMap pRelacionamento);

	public List<DataMap> listarPapeisRelacionamentos();

	public void alterarRelacionamentoPessoa(Ly_relacionamento_pessoa pRelacionamentoAntigo, Ly_relacionamento_pessoa pRelacionamentoNovo);

	public void removerRelacionamentoPessoa(Ly_relacionamento_pessoaId pId);

	/**
	 * Looks up a single relationship by main person, responsible person and role.
	 */
	public DataMap obterRelacionamento(Long pPessoa, Long pPessoaResponsavel, String pPapelRelacionamento);

	public List<DataMap> listarRelacionados(Long pPessoa);

	/**
	 * Income data of the persons related to pPessoa.
	 */
	public List<DataMap> listarRendasDosRelacionados(Long pPessoa);

	public void atualizaRendaPerCapta(Long pPessoa);

	public List<DataMap> listarRendaRelacionados(Long pPessoa);
	
	public String existeFlexFieldResideAluno();
	
	public String valorFlexFieldResideAluno(BigDecimal chaveReside, String flexField);
	
	public String valorFlexFieldIndicacao(BigDecimal chaveReside, String flexField);
	
	public String existeFlexFieldIndicacao();
}
