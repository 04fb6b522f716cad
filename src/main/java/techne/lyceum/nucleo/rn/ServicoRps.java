/*
 * Declares the RPS operations: lookup lists returned as DataMap rows, each filtered by a code and
 * a description or name, plus starting a generation process and listing the processes of a user.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;

public interface ServicoRps {

    public List<DataMap> listarUnidEmpMan(String tipo, String empresa, String descricao);

    public List<DataMap> listarMunicipio(String item, String descricao);

    public List<DataMap> listarBoleto(String codBoleto, String nomeBoleto);

    public List<DataMap> listarVwUnidadeEnsino(String faculdade, String nome);

    public List<DataMap> listarCobranca(String codCobranca, String nomeCobranca);

    public List<DataMap> listarLayout(String municipio, String layout, String descricao);

    public List<DataMap> listarConjRespFinan(String conjRespFinan, String descricao);

    public List<DataMap> listarCobrancasAluno(String codCobranca, String nomeCobranca);

    public List<DataMap> listarBoletos();

	/**
	 * Takes the process code, the course, series, payment-date and due-date filters, amounts and
	 * rate, municipality, notes and the user. It returns nothing, and listarProcessosGeracaoRps
	 * lists processes by user code.
	 */
	public void executaProcessoGeracaoRps(String processo, Long cerrado_finan, String curso, String serie, Date databaixa_de, Date databaixa_ate, String uf, BigDecimal valor, BigDecimal aliquota, Date vencimento_de, BigDecimal mes_ano_de, String municipio, String observacoes, BigDecimal valor_nota, String usuario);

	public List<DataMap> listarProcessosGeracaoRps(String codUsuario);
    
    
}
