/*
 * Declares the person-relationship operations. These are yes/no checks keyed by a person code,
 * listings of relationships, related people and their incomes, and calls to register, alter and
 * remove relationships. They also cover a per-capita income update and flex-field lookups that
 * return strings. Most methods take a Long person code; obterRelacionamento and
 * listarRelacionamentosDaPessoa also take the code of the person holding the role and the papel.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoaId;

public interface ServicoRelacionamento {

	public Boolean verificaSePossuiPessoasRelacionadas(Long codPessoa);

	public List<DataMap> listarRelacionamentosDaPessoa(Long codPessoa, Long codPessoaPapel, String papel);

	public boolean verificaSePossuiRelacRespLegal(Long codPessoa);

	public List<DataMap> listarRelacionamentosDaPessoaOutroResp(Long codPessoa, Long codPessoaPapel);

	public void cadastrarRelacionamento(DataMap relacionamentoMap);

	public List<DataMap> listarPapeisRelacionamentos();

	public void alterarRelacionamentoPessoa(Ly_relacionamento_pessoa oldRel, Ly_relacionamento_pessoa newRel);

	public void removerRelacionamentoPessoa(Ly_relacionamento_pessoaId pId);

	public DataMap obterRelacionamento(Long codPessoa, Long codPessoaPapel, String papel);

	public List<DataMap> listarRelacionados(Long codPessoa);

	public List<DataMap> listarRendasDosRelacionados(Long pPessoa);

	public void atualizaRendaPerCapta(Long codPessoa);

	public List<DataMap> listarRendaRelacionados(Long codPessoa);
	
	public String existeFlexFieldResideAluno();
	
	public String valorFlexFieldResideAluno(BigDecimal pPapelPessoa, String pQualFlexField);
	
	public String valorFlexFieldIndicacao(BigDecimal pPessoa, String pQualFlexField);
	
	public String existeFlexFieldIndicacao();
}
