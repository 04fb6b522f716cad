package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pessoa;

/**
 * Data access for Ly_pessoa. alterarSenhaPessoa receives the old and new entities plus the new
 * password separately.
 */
public interface ServicoPessoaDAO extends IServicoDAO<Ly_pessoa>{

	/**
	 * Obter a instância da pessoa.
	 * */
	public Ly_pessoa obterLyPessoa(Long codPessoa);
	
	/**
	 * Obter a instância da pessoa a partir do CPF.
	 * */
	public Ly_pessoa obterLyPessoaComCPF(String cpfPessoa);
	
	/**
	 * Verificar se o e-mail já existe a um Usuário cadastrado.
	 * */
	public Boolean existePessoaComEmail(String email);
	
	/**
	 * Altera a senha da pessoa.
	 * */
	public void alterarSenhaPessoa(Ly_pessoa pessoaAntiga,Ly_pessoa pessoaNova, String senhaAtual);
	
}
