package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;

/**
 * Lookup lists filtered by plain strings, returned as DataMap rows. It also holds a generation
 * process that is started and then listed by its processo identifier.
 */
public interface ServicoRps {

    public List<DataMap> listarUnidEmpMan(String unidadeEnsino, String empresa, String manutencao);

    public List<DataMap> listarMunicipio(String municipio, String uf);

    public List<DataMap> listarBoleto(String unidadeEnsino, String boleto);

    public List<DataMap> listarVwUnidadeEnsino(String parameterUtf8, String empresa);

    public List<DataMap> listarCobranca(String unidadeEnsino, String sit_cobranca);

    public List<DataMap> listarLayout(String unidadeEnsino, String layout, String boleto);

    public List<DataMap> listarConjRespFinan(String unidadeEnsino, String conj_repsfinan);

    public List<DataMap> listarCobrancasAluno(String unidadeEnsino, String sit_cobranca);

    public List<DataMap> listarBoletos();

	/**
	 * Amounts, rates and mes_ano_de are BigDecimal. Both date ranges and the filters are passed
	 * straight through.
	 */
	public void executaProcessoGeracaoRps(String processo, Long cerrado_finan, String curso, String serie, Date databaixa_de, Date databaixa_ate, String uf, BigDecimal valor, BigDecimal aliquota, Date vencimento_de, BigDecimal mes_ano_de, String municipio, String observacoes, BigDecimal valor_nota, String usuario);

	public List<DataMap> listarProcessosGeracaoRps(String processo);
    
    
}
