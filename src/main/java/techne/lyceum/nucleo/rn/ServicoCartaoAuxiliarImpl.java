package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Backs the card payment screens. It lists the brand and operator pairs allowed for the charges
 * being paid, generates unique identifiers, masks card numbers and builds the year, month and
 * installment choices.
 */
@Service("servicoCartaoAuxiliar")
public class ServicoCartaoAuxiliarImpl implements ServicoCartaoAuxiliar {
	
	@Autowired
	private Repositorio repositorio;
	@Autowired
	private ServicoCartao2D_TechneGateway servicoCartao2D_TechneGateway;
	@Autowired
	private ServicoCartaoLogDAO servicoCartaoLogDAO; 
	
	private static final SecureRandom GERADOR_ALEATORIO = new SecureRandom();
	
	@Override
	public DataMap obterCartaoOpcoesPgtoMap(BigDecimal OpcaoPagamentoCartao) {		
				
		// longValue drops any fractional part of the id before the lookup.
		return repositorio.buscarPorId(OpcaoPagamentoCartao.longValue(),Ly_opc_pgto_cartao.class);		
	}
	
	@Override
	public List<DataMap> listarBandeirasOperadoras(List<Long> listaCodCobrancas) {
    	List<DataMap> listaBandeirasMap = null;
    	//primeiro listamos as bandeiras vinculadas aos grupos no BD se houver
    	List<DataMap> listaBandeirasPorGrupoDividaMap = listarBandeirasPorGrupoDivida(listaCodCobrancas);
    	// The list is narrowed only when some pair is linked to a debt group of these charges.
    	// Then only pairs configured for every group the charges span are kept, and the
    	// result can be empty. With no such link, every pair in LY_CARTAO_OPERADORAS is offered.
    	if (listaBandeirasPorGrupoDividaMap != null && !listaBandeirasPorGrupoDividaMap.isEmpty()){
    		listaBandeirasMap = new ArrayList<DataMap>();
    		//validamos se a quantidade de grupos de cada bandeira é igual ao total de grupos vinculados
    		//com base nas cobranças que serão pagas
    		for (DataMap bandeiraPorGrupoDividaMap: listaBandeirasPorGrupoDividaMap){
    			String bandeiraPorGrupoDivida = bandeiraPorGrupoDividaMap.getString("bandeira");
    			String operadoraPorGrupoDivida = bandeiraPorGrupoDividaMap.getString("operadora");    			
    			if (validaQtdeGruposDividaDaBandeira(bandeiraPorGrupoDivida, operadoraPorGrupoDivida, listaCodCobrancas)){
    				listaBandeirasMap.add(bandeiraPorGrupoDividaMap);
    			}
    		}
    		//retornamos apenas as bandeiras que tiverem a mesma quantidade de grupos de divida, ou seja, 
    		//se todos os cartões forem autorizados para todos os grupos da conta que serão pagas
    		return listaBandeirasMap;    		
    	}else{
    		//caso não haja vínculos na tabela LY_CARTAO_OPERADORAS_GR_DIVIDA chamamos os demais
    		listaBandeirasMap = repositorio.buscarSqlMap("SELECT DISTINCT CARTAO as bandeira, OPERADORA as operadora FROM LY_CARTAO_OPERADORAS");
    		return listaBandeirasMap;
    	}       
    }	
	
	/**
	 * Returns distinct pairs linked to a debt group that also exist in LY_CARTAO_OPERADORAS. With
	 * a null or empty list no WHERE is added, so every linked pair comes back.
	 */
	private List<DataMap> listarBandeirasPorGrupoDivida(List<Long> listaCodCobrancas) {
		String consulta = "SELECT DISTINCT cogd.CARTAO as bandeira, cogd.OPERADORA as operadora "
				+ "FROM LY_CARTAO_OPERADORAS_GR_DIVIDA cogd "
	    		+ "INNER JOIN LY_CARTAO_OPERADORAS co ON co.CARTAO = cogd.CARTAO "
	    		+ "AND co.OPERADORA = cogd.OPERADORA ";
    	Map<String, Object> params = new HashMap<>();
    	//caso existam cobranças, filtra pelos grupos de dívida dessas cobranças
    	if (listaCodCobrancas != null && !listaCodCobrancas.isEmpty()){
    		// The ids are written into the statement text as a value list, so params stays empty.
    		String listaCodCobrancasString = Formatador.formatarListaValoresEmColecaoValoresSql(listaCodCobrancas);
    		consulta += "WHERE EXISTS "
			    		+ "(SELECT 1 "
			    		+ "FROM LY_LANC_DEBITO lc               "
			    		+ "INNER JOIN LY_ITEM_LANC il ON il.LANC_DEB = lc.LANC_DEB               "
			    		+ "WHERE lc.GRUPO is not null AND lc.GRUPO = cogd.GRUPO_DIVIDA                 "
			    		+ "AND il.COBRANCA in " + listaCodCobrancasString + ") ";
    	}    	
    	return repositorio.buscarSqlMap(consulta, params); 
	}

	/**
	 * True only when the count of distinct groups configured for the pair, among the groups of the
	 * charges, equals the count of distinct non-null groups among the charges. Example: a pair
	 * configured for two groups, with charges in one of them, gives 1 against 1, so true. An empty
	 * brand, operator or charge list gives false.
	 */
	private boolean validaQtdeGruposDividaDaBandeira(String bandeira, String operadora, List<Long> listaCodCobrancas) {
		//se bandeira está vazio, operadora está vazia ou não existe cobranças na lista
		if (Validacoes.ehNullOuVazio(bandeira) || Validacoes.ehNullOuVazio(operadora) || Validacoes.ehNullOuVazio(listaCodCobrancas)){
			return false;
		}
		
    	Long qtdeGruposDividaConfigurados = Long.valueOf(0);
    	/**
    	 * Listar a quantidade de grupos de divida das cobranças configurados para a bandeira e operadora informada
    	 */
    	String qtdeGruposDividaConfiguradosSql = "SELECT COUNT(DISTINCT cogd.GRUPO_DIVIDA) as qtde_grupos_divida_config " +
    			 								 "FROM LY_CARTAO_OPERADORAS_GR_DIVIDA cogd " +
    			 								 "INNER JOIN LY_CARTAO_OPERADORAS co ON co.CARTAO = cogd.CARTAO " +
    			 								 "AND co.OPERADORA = cogd.OPERADORA " +
    			 								 "WHERE cogd.CARTAO = :bandeira AND cogd.OPERADORA = :operadora " +
    			 								 "AND EXISTS (SELECT 1 FROM LY_LANC_DEBITO lc " +
    			 								 "INNER JOIN LY_ITEM_LANC il ON il.LANC_DEB = lc.LANC_DEB " +
    			 								 "WHERE lc.GRUPO = cogd.GRUPO_DIVIDA AND il.COBRANCA in " +
    			 								 Formatador.formatarListaValoresEmColecaoValoresSql(listaCodCobrancas) + ") ";
    		
    	Map<String, Object> paramsQtdeGruposDividaConfigurados = new HashMap<String, Object>();
    	paramsQtdeGruposDividaConfigurados.put("bandeira", bandeira);
    	paramsQtdeGruposDividaConfigurados.put("operadora", operadora);
    	DataMap qtdeGruposDividaConfiguradosMap = repositorio.buscaResultadoUnicoSql(qtdeGruposDividaConfiguradosSql, paramsQtdeGruposDividaConfigurados);
    	// With no row back, the configured count stays 0.
    	if (qtdeGruposDividaConfiguradosMap != null) {
    		qtdeGruposDividaConfigurados = qtdeGruposDividaConfiguradosMap.getLong("qtde_grupos_divida_config");
    	}
		/**
		 * Listar a quantidade total de grupos de divida separados pelas cobranças que serão pagas
		 */
 		Long qtdeGruposDividaCobrancas = Long.valueOf(0);
 		String listaCodCobrancasString = Formatador.formatarListaValoresEmColecaoValoresSql(listaCodCobrancas);
 		
 		StringBuilder consultaQtdeCobrancas = new StringBuilder();
 		consultaQtdeCobrancas.append("SELECT COUNT(DISTINCT lc.GRUPO) as qtde_grupos_divida_cobrancas ");
 		consultaQtdeCobrancas.append("FROM LY_LANC_DEBITO lc ");
 		consultaQtdeCobrancas.append("INNER JOIN LY_ITEM_LANC il ON il.LANC_DEB = lc.LANC_DEB ");
 		// Charges without a group do not count. If none of the charges has a group, 0 equals 0
 		// and the pair passes.
 		consultaQtdeCobrancas.append("WHERE lc.GRUPO is not null   AND il.COBRANCA in " + listaCodCobrancasString);
 		
 		DataMap qtdeGruposDividaCobrancasMap = repositorio.buscaResultadoUnicoSql(consultaQtdeCobrancas.toString());
 		if (qtdeGruposDividaCobrancasMap != null) {
 			qtdeGruposDividaCobrancas = qtdeGruposDividaCobrancasMap.getLong("qtde_grupos_divida_cobrancas");
 		}
 		/**
 		 * Se as quantidades iguais a bandeira está autorizada para todos os grupos das cobranças que serão pagas
 		 */
 		if (0 == qtdeGruposDividaConfigurados.compareTo(qtdeGruposDividaCobrancas)){
 			return true;
 		}else {
 			return false;
 		}
 	}
	
	@Override
	public boolean existeBandeiraOperadora(String bandeira, String operadora){
		// Both values are required; the check needs the exact pair to exist.
		if (Validacoes.ehNullOuVazio(bandeira) || Validacoes.ehNullOuVazio(operadora)){
			return false;
		}
    	String consulta = "SELECT 1 FROM LY_CARTAO_OPERADORAS "
    					+ "WHERE CARTAO = :bandeira AND OPERADORA = :operadora ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bandeira", bandeira);
		params.put("operadora", operadora);
		return repositorio.existeRegistroSql(consulta, params);
	}
	
	@Override
	public String obterOperadoraDaBandeira(String bandeira){
		String consulta = "SELECT OPERADORA as operadora FROM LY_CARTAO_OPERADORAS "
						+ "WHERE CARTAO = :bandeira ";
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("bandeira", bandeira);
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		// Returns null when no row matches the brand.
		return itemMap == null ? null : itemMap.getString("operadora");
	}
	
	@Override
	public String obterEnderecoIP() {
		InetAddress i;
		try {
			i = InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			throw new RuntimeException(e);
		}
		return i.getHostAddress();
	}
	
	@Override
	public String gerarOrdemId() {
		String ordemId = "";
		boolean existe = true;
		while (existe) {
			ordemId = geraNumeroAleatorio(9).toUpperCase();
			existe = servicoCartaoLogDAO.verificaExistenciaNumeroDocumento(ordemId);
		}
		return ordemId;
	}
	
	@Override
	public String gerarNumeroDocumentoUnico() {
		String numeroDocumento = "";
		boolean existe = true;
		while (existe) {
			numeroDocumento = geraTextoAleatorio(50).toUpperCase();
			existe = servicoCartaoLogDAO.verificaExistenciaNumeroDocumento(numeroDocumento);
		}
		return numeroDocumento;
	}
	
	@Override
	public String formatarNumCartaoCreditoParaBD(String numCartao) {
		//se o cartao tiver menos de 4 caracteres ou for nulo preenche com zero à esquerda
		if(numCartao == null || numCartao.length() < 4){
			numCartao = Formatador.preencheComZerosAEsquerda(numCartao, 16);
		}
		return new StringBuilder("************")
				.append(numCartao.substring(
							(numCartao.length()-4),numCartao.length()
								)).toString();
	}
	
	/**
	 * Função para geração de textos aleatórios 
	 * 
	 * @param qtdCaracteres - Quantidade de caracteres a serem gerados aleatoriamente. 
	 * @return String
	 */
	private String geraTextoAleatorio(int qtdCaracteres) {
		
		StringBuilder sb = new StringBuilder(qtdCaracteres);
		String[] carct = { 
			"0","1","2","3","4","5","6","7","8","9", 
			"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z" 
		}; 
	
		for(int i=0; i<qtdCaracteres; i++){ 
			// nextInt(n) gives a uniform index from 0 to n - 1, so every symbol is equally likely.
			int j = GERADOR_ALEATORIO.nextInt(carct.length); 
			sb.append(carct[j]); 
		} 
		
		return sb.toString();
	}

	/**
	 * Função para geração de números aleatórios 
	 * 
	 * @param qtdCaracteres - Quantidade de caracteres a serem gerados aleatoriamente. 
	 * @return String
	 */
	
	private String geraNumeroAleatorio(int qtdCaracteres) {
		
		StringBuilder sb = new StringBuilder(qtdCaracteres);
		String[] carct = { "0","1","2","3","4","5","6","7","8","9" }; 
	        
		for(int i=0; i<qtdCaracteres; i++){ 
			int j = GERADOR_ALEATORIO.nextInt(carct.length); 
			sb.append(carct[j]); 
		} 
		
		return sb.toString();
	}
	
	/**
	 * 
	 * @param pValor - Se null, devolve o ano atual e os 12 seguintes, com a coluna valor contendo o ano com dois
	 * 				   digitos e a descrição com quatro; senão, devolve apenas o ano atual com quatro digitos
	 * @return
	 */
	@Override
	public List<DataMap> listarAnosCartao(String pValor) {
		String sSQL = null;
		if(pValor==null){
			sSQL =  " select right(year(getdate()),2) valor, year(getdate()) descricao  "+
					"union  select right(year(getdate())+1,2) valor, year(getdate())+1 descricao  "+
					"union  select right(year(getdate())+2,2) valor, year(getdate())+2 descricao  "+
					"union  select right(year(getdate())+3,2) valor, year(getdate())+3 descricao  "+
					"union  select right(year(getdate())+4,2) valor, year(getdate())+4 descricao  "+
					"union  select right(year(getdate())+5,2) valor, year(getdate())+5 descricao  "+
					"union  select right(year(getdate())+6,2) valor, year(getdate())+6 descricao  "+
					"union  select right(year(getdate())+7,2) valor, year(getdate())+7 descricao  "+
					"union  select right(year(getdate())+8,2) valor, year(getdate())+8 descricao  "+
					"union  select right(year(getdate())+9,2) valor, year(getdate())+9 descricao  "+
					"union  select right(year(getdate())+10,2) valor, year(getdate())+10 descricao  "+
					"union  select right(year(getdate())+11,2) valor, year(getdate())+11 descricao  "+
					"union  select right(year(getdate())+12,2) valor, year(getdate())+12 descricao";
		}else{
			sSQL =  " select year(getdate()) valor, year(getdate()) descricao  ";
		}
		StringBuilder consultaSQL = new StringBuilder(sSQL);
		List<DataMap> Opcoes = new ArrayList<DataMap>();
    	Opcoes = repositorio.buscarSqlMap(consultaSQL.toString());
    	return Opcoes;	    	
	}	
	
	/**
	 * Monta uma lista de meses 
	 * 
	 * @return
	 */	
	@Override
	public List<DataMap> listarMesesCartao() {
		String sSQL = null;		
		sSQL =  " select '01' valor, 'JANEIRO' descricao  "+
				"union  select '02' valor, 'FEVEREIRO' descricao  "+
				"union  select '03' valor, 'MARCO' descricao  "+
				"union  select '04' valor, 'ABRIL' descricao  "+
				"union  select '05' valor, 'MAIO' descricao  "+
				"union  select '06' valor, 'JUNHO' descricao  "+
				"union  select '07' valor, 'JULHO' descricao  "+
				"union  select '08' valor, 'AGOSTO' descricao  "+
				"union  select '09' valor, 'SETEMBRO' descricao  "+
				"union  select '10' valor, 'OUTUBRO' descricao  "+
				"union  select '11' valor, 'NOVEMBRO' descricao  "+
				"union  select '12' valor, 'DEZEMBRO' descricao ";
		
		StringBuilder consultaSQL = new StringBuilder(sSQL);
		List<DataMap> Opcoes = new ArrayList<DataMap>();
    	Opcoes = repositorio.buscarSqlMap(consultaSQL.toString());
    	return Opcoes;
	}
	
	@Override
	public void realizaOperacao(String referencia, String status) {
		//sem implementação
	}
	
	@Override
	public List<DataMap> listarFormasPagamento(BigDecimal valorTotal, DataMap DadosOpcaoCartao) {
		
		List<DataMap> drpFormaPagamento = new ArrayList<DataMap>();
		Boolean aVista = false;
		
		if(!Validacoes.ehNullOuVazio(DadosOpcaoCartao)){
			Short NumParcelas = DadosOpcaoCartao.getShort("num_parcelas");
			BigDecimal ValorMinParcelas = DadosOpcaoCartao.getBigDecimal("vr_minimo_parc");
			Short TipoCobranca = DadosOpcaoCartao.getShort("tipo_cobranca");
			
			if(!Validacoes.ehNullOuVazio(valorTotal)){				
				if(valorTotal.intValue()>0){				
					if(!Validacoes.ehNullOuVazio(TipoCobranca)){					
						if(NumParcelas.intValue() > 1) {
							if(ValorMinParcelas.doubleValue()>=0){						
								// Drops installments while the floored share is strictly below the
								// minimum. Example: total 100.00, 12 installments and minimum
								// 10.00 give 8.33, then 9.09, then 10.00, so options run from 1x
								// to 10x.
								BigDecimal valorMinimoParcela = ValorMinParcelas.setScale(2, BigDecimal.ROUND_FLOOR);						
								//reduz o número de parcelas até que cada parcela atinja o valor mínimo
								while((valorMinimoParcela.compareTo(valorTotal.divide(BigDecimal.valueOf(NumParcelas), 2, BigDecimal.ROUND_FLOOR)) ==1)
										&& (NumParcelas>1)){
									NumParcelas--;
								}													
								for(int count=1; count <= NumParcelas; count++){
									DataMap resultAux = new DataMap();
									DecimalFormat df = new DecimalFormat("00");								
									// Each amount is floored to cents, so 100.00 in 3 shows 33.33
									// and the parts can add up to less than the total.
									BigDecimal valorAux = valorTotal.divide(BigDecimal.valueOf(count), 2, BigDecimal.ROUND_FLOOR);								
									resultAux.put("VALOR", df.format(count));
									resultAux.put("DESCR", new StringBuilder().append(count).append("x de ").append(Formatador.formataMoedaComCifrao(valorAux)).toString());							
									drpFormaPagamento.add(resultAux);	
								}
							}					
						} else {
							aVista = true;
						}					
					} else {
						aVista = true;
					}
				} else {
					aVista = true;
				}
			}else {
				aVista = true;
			}
		}else {
			aVista = true;
		}	
		
		if(aVista){						
			DataMap resultAux = new DataMap();
			DecimalFormat df = new DecimalFormat("00");						
			int countAVista = 1;
			resultAux.put("VALOR", df.format(countAVista));
			// The single option shows the total as given, without flooring.
			resultAux.put("DESCR", new StringBuilder().append("1x de ").append(Formatador.formataMoedaComCifrao(valorTotal)).toString());							
			drpFormaPagamento.add(resultAux);							
		}
		
		return drpFormaPagamento;
	}
}
