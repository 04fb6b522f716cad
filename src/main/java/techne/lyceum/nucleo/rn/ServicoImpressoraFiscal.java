package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;

public interface ServicoImpressoraFiscal {
	
	/**
	 * Retorna 'TRUE' se o sistema deve utilizar impressora fiscal,
	 * caso contrário retorna 'FALSE'.
	 * 
	 * @return Boolean
	 */
	public Boolean utilizaImpressoraFiscal();
	
	
	/**
	 * Retorna quantidade de vias a ser impressa.
	 * 
	 * @return int
	 */
	public int obterQuantidadeViasImpressoraFiscal();
	
	
	/**
	 * Retorna 'TRUE' se existe impressora fiscal para a máquina informada.
	 * Caso contrário retorna 'FALSE'.
	 * 
	 * @param maquina
	 * @return Boolean
	 */
	public Boolean existeImpressoraFiscal(String maquina);
	
	
	/**
	 * Retorna o objeto DataMap com a configuração
	 * para impressora fiscal utilizando a 
	 * 'maquina' passada como parâmetro de busca.
	 * 
	 * Os campos do DataMap são retornado em caixa baixa.
	 *     Exemplo: cod_imp_fiscal => String
	 * 
	 * @param maquina
	 * @return DataMap
	 */
	public DataMap obterConfiguracaoImpressoraFiscal(String maquina);
	
	
	/**
	 * Monta a string de Autenticação Fiscal usando os parâmetros
	 * informados de acordo com o formato a seguir:
	 * 6 primeiros caracteres do nome abreviado da Faculdade
	 * Dia da Efetivação (dd)
	 * Mês da Efetivação (MM)
	 * ano de Efetivação (yy)
	 * Valor do pagamento formatado
	 * Primeiros 8 caracteres do Nome de Usuário
	 * Código do Sequencial de Autenticação
	 * Código da Impressora Fiscal
	 * 
	 * @param usuario
	 * @param codAluno
	 * @param codImpFiscal
	 * @param dataEfetivacao
	 * @param valorPagamento
	 * @return String
	 */
	public String montaStringAutenticacaoFiscal(String usuario, String codAluno, String codImpFiscal,  Date dataEfetivacao, BigDecimal valorPagamento);
	
	
	/**
	 * Atualiza o campo Autenticação do 'Lanç Crédito' 
	 * de acordo com o parâmetro 'lancCred' 
	 * passado.
	 * OBS: a autenticação deverá ser passada 
	 * pela aplicação, ou seja, é necessário
	 * montá-la usando o método 
	 * 'montaStringAutenticacaoFiscal'.
	 * 
	 * @param lancCred
	 * @param autenticacao
	 */
	public void atualizaAutenticacaoLancCredito(Long lancCred, String autenticacao);
}
