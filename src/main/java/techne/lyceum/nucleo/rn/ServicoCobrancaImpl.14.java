package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.util.Validacoes;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca
{
    private Repositorio repositorio;
    private ServicoBoleto servicoBoleto;
    private ServicoAluno servicoAluno;
    private ServicoFinanceiroMatricula servicoFinanceiroMatricula;
    private ServicoCurso servicoCurso;
    private ServicoAcordo servicoAcordo;
    private ServicoPreMatriculaDAO servicoPreMatriculaDAO;


    
    @Transactional
    @Override
    public Long gerarBoletoMatriculaArras(Short ano, String codAluno, String codPlanoPgtoPadrao, Date dataVencimento){
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        
        Validacoes.validarCampoObrigatorio(codPlanoPgtoPadrao, "Código do Plano de Pagamento Padrão");        
        Validacoes.validarCampoObrigatorio(dataVencimento, "Data de Vencimento");        
        
        Long codBoleto = null;
        
        List<DataMap> listaPeriodosLetivosMap = servicoAluno.listarPeriodosLetivosValidos(null, ano);
        
        if(listaPeriodosLetivosMap == null || listaPeriodosLetivosMap.isEmpty()){
            throw new LyceumException(MensagemLyceum.get("ServicoAcordoImpl.periodo.letivo.vigente.nao.existe"));            
        }
        
        // Only the first period returned is used. Which one that is depends on the order
        // listarPeriodosLetivosValidos returns.
        Byte periodo = listaPeriodosLetivosMap.get(0).getByte("periodo");
        
        String respFinan = this.obtemRespFinanPlanoPgtoPeriodoDoAluno(ano, periodo, codAluno);        
        
        // A missing LY_PLANO_PGTO_PERIODO row shows up here as null and stops the flow before any
        // write.
        Validacoes.validarObjetoNuloOuVazio(respFinan, "ServicoCobrancaImpl.nao.existe.planoPagamentoPeriodo.para.aluno", new Object[]{codAluno});            
        
        // Both writes run before the branch. A failure in either path below comes after the
        // enrolment date and plan have already been changed within this transaction.
        this.servicoPreMatriculaDAO.atualizarDataMatriculaDoAluno(ano, periodo, codAluno, "REG");
        this.substituirDadosPlanoPgtoPadraoNoPlanoPgtoPeriodoDoAluno(ano, periodo, codAluno, codPlanoPgtoPadrao);
        
        // Any plan code containing "ARRAS" in any letter case takes the deposit path, so "arras_2"
        // also does. Every other code goes to the generic pre-enrolment boleto below.
        if(codPlanoPgtoPadrao.toUpperCase().contains("ARRAS")){
            boolean usaGruposPadrao = true;
            String codLancArras = "AR";
            String descricao = (new StringBuilder("ARRAS ").append(ano.toString())).toString();

            List<String> listaRespFinan = new ArrayList<String>();
            listaRespFinan.add(respFinan);

            BigDecimal valor = this.obtemValorArrasDoPeriodo(ano, periodo);
            // With no configured row the lookup yields ZERO, so a missing value and a zero value
            // raise the same message.
            if(valor == null || valor.compareTo(BigDecimal.ZERO) <= 0){
                throw new LyceumException(MensagemLyceum.get("ServicoCobrancaImpl.valor.arras.do.periodo.zero"));
            }

            // The debit goes to exactly one responsible party, the one on the student's period
            // plan.
            Long codLancDebito = this.geraDebitoCobranca(codLancArras, codAluno, listaRespFinan, ano, periodo, dataVencimento, valor, null, descricao, null, usaGruposPadrao);
            this.servicoBoleto.criaBoleto(codLancDebito, respFinan, dataVencimento, codAluno);

            // The boleto code is read back from the item line of the new debit. It is null if no
            // line carries one.
            codBoleto = this.obterCodBoletoDoLancDeb(codLancDebito);
        }else{
            String grupoDesconto = null;
            // Only an exact "AVISTA", in any letter case, gets discount group GD012. Every other
            // code passes null.
            if(codPlanoPgtoPadrao.toUpperCase().equals("AVISTA")){
                grupoDesconto = "GD012";
            }
            
            DataMap cursoAlunoMap = this.servicoCurso.obterCursoAluno(codAluno);
            Validacoes.validarCampoObrigatorio(cursoAlunoMap, "Curso do Aluno");
            String codCurso = cursoAlunoMap.getString("codCurso");
            
            DataMap boletoMap = this.servicoFinanceiroMatricula.geracaoBoleto(codAluno, "Pré-Matrícula", codCurso, null, null, null, null, null, "S", null, null, null, false, true, grupoDesconto, dataVencimento);
            codBoleto = boletoMap.getLong("boleto");
        }

        return codBoleto;
    }
    
    /**
     * Returns the unit cost of the service whose name contains ARRAS but not AMPLIADO, for the
     * given year and period.
     */
    private BigDecimal obtemValorArrasDoPeriodo(Short ano, Byte periodo) {
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(periodo, "Período");    	
    	    	
        String consulta = "SELECT CUSTO_UNITARIO as valor_arras "
        		+ "FROM LY_VALOR_SERV_PERIODO "
        		+ "WHERE SERVICO LIKE '%ARRAS%' "
        		+ "AND SERVICO NOT LIKE '%AMPLIADO%'   "
        		+ "AND ANO = :ano "
        		+ "AND PERIODO = :periodo ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ano", ano);
        params.put("periodo", periodo);

        DataMap itemMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
        
        // With no row this returns ZERO instead of null, so the caller rejects it through its
        // zero-value check.
        return itemMap == null ? BigDecimal.ZERO : itemMap.getBigDecimal("valor_arras");
  	}
    
    private String obtemRespFinanPlanoPgtoPeriodoDoAluno(Short ano, Byte periodo, String codAluno) {
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(periodo, "Período");    	
    	Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");    	                
    	
        String consulta = "SELECT RESP as resp "
        		+ "FROM LY_PLANO_PGTO_PERIODO "
        		+ "WHERE ANO = :ano "
        		+ "AND PERIODO = :periodo "
        		+ "AND ALUNO = :codAluno ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ano", ano);
        params.put("periodo", periodo);        
        params.put("codAluno", codAluno);

        DataMap itemMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
        
        // Null means the student has no payment plan for that year and period.
        return itemMap == null ? null : itemMap.getString("resp");
  	}
    
    @Transactional
    private void substituirDadosPlanoPgtoPadraoNoPlanoPgtoPeriodoDoAluno(Short ano, Byte periodo, String codAluno, String codPlanoPgtoPadrao){
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");    	
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");    	                
        Validacoes.validarCampoObrigatorio(codPlanoPgtoPadrao, "Código do Plano de Pagamento Padrão");    	                
        
        //Obtendo dados do plano padrão
        String consulta = "SELECT * FROM LY_PLANOPAGTOPADRAO WHERE PLANOPAG = :codPlanoPgtoPadrao ";
        
        Map<String, Object> paramsConsulta = new HashMap<String, Object>();
        paramsConsulta.put("codPlanoPgtoPadrao", codPlanoPgtoPadrao);
        
    	DataMap planoPgtoPadraoMap = this.repositorio.buscaResultadoUnicoSql(consulta, paramsConsulta);
    	// Stops before the UPDATE when the standard plan code does not exist.
    	Validacoes.validarObjetoNuloOuVazio(planoPgtoPadraoMap, "ServicoCobrancaImpl.planoPgtoPadrao.nao.existe", new Object[]{codPlanoPgtoPadrao});            	        
    	
        //Alterando o plano de pagamento do período de acordo com o do Padrão
    	String sql = "UPDATE LY_PLANO_PGTO_PERIODO "
    			+ "SET MES_INICIAL = :mesInicial "
    			+ ",    DIA_VENCIMENTO = :diaVencimento "
    			+ ",     DESC_PERC_VALOR = :descPercValor "
    			+ ",     DESCONTO = :desconto "
    			+ ",     PERCENTENTRADA = :percententrada "
    			+ ",     NUM_PARCELAS = :numParcelas"
    			+ ",     PLANOPAG = :codPlanoPgtoPadrao "
    			+ "WHERE ANO = :ano "
    			+ "AND PERIODO = :periodo "
    			+ "AND ALUNO = :codAluno ";
    	
    	Map<String, Object> paramsAlteracao = new HashMap<String, Object>();
        paramsAlteracao.put("mesInicial", planoPgtoPadraoMap.get("MES_INICIAL"));
        paramsAlteracao.put("diaVencimento", planoPgtoPadraoMap.get("DIA_VENCIMENTO"));
        paramsAlteracao.put("descPercValor", planoPgtoPadraoMap.get("DESC_PERC_VALOR"));        
        paramsAlteracao.put("desconto", planoPgtoPadraoMap.get("DESCONTO"));
        paramsAlteracao.put("percententrada", planoPgtoPadraoMap.get("PERCENTENTRADA"));
        paramsAlteracao.put("numParcelas", planoPgtoPadraoMap.get("NUM_PARCELAS"));
        paramsAlteracao.put("ano", ano);
        paramsAlteracao.put("periodo", periodo);
        paramsAlteracao.put("codAluno", codAluno);       
        paramsAlteracao.put("codPlanoPgtoPadrao", codPlanoPgtoPadrao);       

        this.repositorio.executaSQL(sql, paramsAlteracao);    	
    }
    
    /**
     * Returns the boleto of the item line for the given debit, or null when no line is found.
     */
    private Long obterCodBoletoDoLancDeb(Long lancDeb){
        String consulta = "SELECT BOLETO as boleto FROM LY_ITEM_LANC WHERE LANC_DEB = :lancDeb ";
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lancDeb", lancDeb);
        
        DataMap itemMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
        
        return itemMap == null ? null : itemMap.getLong("boleto");
    }    
    
    /**
     * Verifica se os boletos originados por acordos podem ser removidos. Se puderem serão removidos e seus acordos também
     * @param listaCodigosCobrancas lista com os códigos das cobranças que serão issuidas
     * @return lista com os códigos das cobranças que serão issuidas incluindo as cobranças originadas pelos acordos
     */
    @Override
    public List<Long> incluirNaListaCobrancasOriginadasERemoverBoletosAcordosEDesfazerAcordos(List<Long> listaCodigosCobrancas){
        Validacoes.validarCampoObrigatorio(listaCodigosCobrancas, "Lista dos Códigos das Cobranças");
        
        String listaCodigosCobrancasString = null;
        boolean primeiroItem = true;
        for(Long codCobranca : listaCodigosCobrancas){
            if(primeiroItem){
                primeiroItem = false;
                listaCodigosCobrancasString = (new StringBuilder("(")).append(codCobranca.toString()).toString();
            }else{
                listaCodigosCobrancasString = (new StringBuilder(listaCodigosCobrancasString)).append(", ").append(codCobranca.toString()).toString();
            }
        }
        // For example, codes 10 and 20 give "(10, 20) ", ready to follow IN.
        listaCodigosCobrancasString = (new StringBuilder(String.valueOf(listaCodigosCobrancasString))).append(") ").toString();
        
        // The codes are Long values, so the inlined text holds only digits, minus signs, commas
        // and parentheses.
        String consultaAcordosDasCobrancasSql = 
                (new StringBuilder("SELECT DISTINCT a.ACORDO as acordo "
                        + "FROM LY_ITEM_LANC il "
                        + "INNER JOIN LY_ACORDO a ON a.LANC_DEB = il.LANC_DEB "
                        + "WHERE il.COBRANCA in ")).append(listaCodigosCobrancasString)
                        .toString();

        // DISTINCT makes each agreement appear once, even when several of the given cobranças
        // belong to it.
        List<DataMap> listaAcordosMap = this.repositorio.buscarSqlMap(consultaAcordosDasCobrancasSql);
        if(listaAcordosMap == null || listaAcordosMap.isEmpty()){
            return listaCodigosCobrancas;
        }
        
        // An agreement with any credit found is skipped entirely. Its boletos stay, it is not
        // cancelled, and its cobranças are left in the list as received.
        for(DataMap acordoMap : listaAcordosMap){
        	Long codAcordo = acordoMap.getLong("acordo");
        	
        	
        	//Verifica se alguma cobrança do acordo foi paga pois não será possível excluir o acordo nem os boletos
        	if(!this.existeCobrancaJaPagaNoAcordo(codAcordo)) {//Se nenhuma cobrança do acordo foi paga é possível continuar excluindo os boletos        		
	            // Boletos are removed first, and cancelarAcordo is the last step for each
	            // agreement. The queries below still look up LY_ITEM_LANC rows by this agreement.
	            this.removerBoletosDoAcordo(codAcordo);	            
	            
	            //Adicionando a lista de cobranças a ser reemitida, as cobranças inicialmente incluídas no acordo	            
	            String consultaCobrancasSql = "SELECT DISTINCT COBRANCA as cobranca "
	            		+ "FROM LY_ITEM_LANC WHERE ACORDO = :codAcordo ";

	            Map<String, Object> params = new HashMap<String, Object>();
	            params.put("codAcordo", codAcordo);

	            List<DataMap> listaCobrancasAcordoMap = this.repositorio.buscarSqlMap(consultaCobrancasSql, params);        
	            if(listaCobrancasAcordoMap != null && !listaCobrancasAcordoMap.isEmpty()){
	                for (DataMap cobrancaAcordoMap : listaCobrancasAcordoMap) {
	                    // This adds to the caller's own list, which is also the returned instance.
	                    // A fixed-size or unmodifiable list throws UnsupportedOperationException
	                    // here.
	                    listaCodigosCobrancas.add(cobrancaAcordoMap.getLong("cobranca"));
	                }
	            }            

	            
	            //Removendo da lista de cobranças a ser reemitida, as cobranças inicialmente incluídas as quais originaram as lançadas no acordo 
	            String consultaCobrancasOriginadasAcordoSql = 
	                    "SELECT DISTINCT COBRANCA as cobranca "
	                    + "FROM LY_ITEM_LANC il "
	                    + "INNER JOIN LY_ACORDO a ON a.LANC_DEB = il.LANC_DEB "
	                    + "WHERE a.ACORDO = :codAcordo ";

	            // This reuses the same params map as the previous query, since both bind only
	            // :codAcordo.
	            List<DataMap> listaCobrancasOriginadasAcordoMap = this.repositorio.buscarSqlMap(consultaCobrancasOriginadasAcordoSql, params);        
	            if(listaCobrancasOriginadasAcordoMap != null && !listaCobrancasOriginadasAcordoMap.isEmpty()){
	                for (DataMap cobrancaOriginadaAcordoMap : listaCobrancasOriginadasAcordoMap) {
	                	// The argument is a Long, so List.remove(Object) is chosen, not
	                	// remove(int). Only the first equal element is removed. If a code was
	                	// added twice, one copy stays.
	                	listaCodigosCobrancas.remove(cobrancaOriginadaAcordoMap.getLong("cobranca"));
	                }
	            }            

	            
	            //Desfazendo acordo
	            this.servicoAcordo.cancelarAcordo(codAcordo);
        	}
        }
        
        return listaCodigosCobrancas;
    }

    private void removerBoletosDoAcordo(Long codAcordo){
        Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");        
        
        String consulta = "SELECT DISTINCT BOLETO as boleto FROM LY_ITEM_LANC WHERE ACORDO = :codAcordo AND "
                + "BOLETO is not null ";
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAcordo", codAcordo);
        
        List<DataMap> listaMap = this.repositorio.buscarSqlMap(consulta, params);
        if(listaMap == null || listaMap.isEmpty()){
            return;
        }
        for(DataMap itemMap : listaMap){
            this.servicoBoleto.removeBoleto(itemMap.getLong("boleto"));
        }
    }    

    /**
     * Verifica se alguma parcela do acordo já foi paga.
     * @param codAcordo código do acordo
     * @return <code>true</code> se alguma parcela do acordo já foi paga<p>
     * <code>false</code> caso contrário
     */
    private boolean existeCobrancaJaPagaNoAcordo(Long codAcordo) {
    	Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

    	String consulta = "SELECT 1 "
    			+ "FROM LY_ITEM_CRED ic "
    			+ "INNER JOIN LY_ITEM_LANC il ON il.COBRANCA = ic.COBRANCA "
    			+ "INNER JOIN LY_ACORDO a ON a.LANC_DEB = il.LANC_DEB "
    			+ "WHERE a.ACORDO = :codAcordo ";    		

    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("codAcordo", codAcordo);

    	return this.repositorio.existeRegistroSql(consulta, params);
    }
    
    @Override
    public List<DataMap> listarCobrancasPorCodLanc(List<Long> listaCodigosCobrancas, List<String> listaCodLancExato, List<String> listaCodLancExatoExclui) {
        Validacoes.validarCampoObrigatorio(listaCodigosCobrancas, "Lista dos Códigos das Cobranças");

        String listaCodigosCobrancasString = null;
        boolean primeiroItem = true;
        for(Long codCobranca : listaCodigosCobrancas){
            if(primeiroItem){
                primeiroItem = false;
                listaCodigosCobrancasString = (new StringBuilder("(")).append(codCobranca.toString()).toString();
            }else{
                listaCodigosCobrancasString = (new StringBuilder(listaCodigosCobrancasString)).append(", ").append(codCobranca.toString()).toString();
            }
        }
        // Builds the same "(10, 20) " form as in the method above.
        listaCodigosCobrancasString = (new StringBuilder(String.valueOf(listaCodigosCobrancasString))).append(") ").toString();

        // Aspas simples são duplicadas para que os códigos não alterem a consulta
        String listaCodLancExatoString = null;
        primeiroItem = true;
        if(listaCodLancExato != null){//Se for nulo então retorna todas as cobranças sem importar o codLanc
            for (String item : listaCodLancExato) {
                if(primeiroItem){
                    primeiroItem = false;
                    listaCodLancExatoString = (new StringBuilder("('")).append(String.valueOf(item).replace("'", "''")).append("'").toString();
                }else{
                    listaCodLancExatoString = (new StringBuilder(listaCodLancExatoString)).append(", '").append(String.valueOf(item).replace("'", "''")).append("'").toString();
                }
            }
            // For example, "AR" and "O'K" give "('AR', 'O''K') ".
            listaCodLancExatoString = (new StringBuilder(String.valueOf(listaCodLancExatoString))).append(") ").toString();                    
        }

        String listaCodLancExatoExcluiString = null;
        primeiroItem = true;
        if(listaCodLancExatoExclui != null){
            for (String item : listaCodLancExatoExclui) {
                if(primeiroItem){
                    primeiroItem = false;
                    listaCodLancExatoExcluiString = (new StringBuilder("('")).append(String.valueOf(item).replace("'", "''")).append("'").toString();
                }else{
                    listaCodLancExatoExcluiString = (new StringBuilder(listaCodLancExatoExcluiString)).append(", '").append(String.valueOf(item).replace("'", "''")).append("'").toString();
                }
            }
            listaCodLancExatoExcluiString = (new StringBuilder(String.valueOf(listaCodLancExatoExcluiString))).append(") ").toString();                
        }

        // No parameter is bound. Every value is already inlined into the text.
        Map<String, Object> params = new HashMap<String, Object>();

        String consulta = (new StringBuilder("SELECT DISTINCT c.ALUNO as aluno, "
                + "  c.COBRANCA as cobranca, "
                + "  c.RESP as resp "
                + "FROM LY_COBRANCA c "
                + "INNER JOIN LY_ITEM_LANC il ON il.COBRANCA = c.COBRANCA "
                + "INNER JOIN LY_LANC_DEBITO ld on ld.LANC_DEB = il.LANC_DEB "
                + "WHERE c.COBRANCA in ")).append(listaCodigosCobrancasString).toString();

        // Each filter is appended only when its list was given. A null list leaves CODIGO_LANC
        // unrestricted on that side.
        if(listaCodLancExatoString != null){
            consulta = (new StringBuilder(consulta)).append(" AND ld.CODIGO_LANC in ").append(listaCodLancExatoString).toString();
        }
        if(listaCodLancExatoExcluiString != null){
            consulta = (new StringBuilder(consulta)).append(" AND ld.CODIGO_LANC not in ").append(listaCodLancExatoExcluiString).toString();
        }

        return this.repositorio.buscarSqlMap(consulta, params);
    }  
    
    @Override
    public boolean verificaSeCobrancaEstaPaga(BigDecimal codCobranca) {
    	String sql = "select valor from vw_cobranca where cobranca = :codCobranca";
    	Map<String, Object> params = new HashMap<String, Object>();
        params.put("codCobranca", codCobranca);
        BigDecimal valor = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(sql, params);
        if(valor.compareTo(BigDecimal.ZERO) <=0)return true;        
        return false;
    }
    
    @Override
    public List<DataMap> listarTiposCobrancas() {
    	List<DataMap> retorno = new ArrayList<DataMap>();
    	DataMap item1 = new DataMap();
    	item1.put("tipo", 1);
    	item1.put("descricao", "1 - Mensalidades");
    	DataMap item2 = new DataMap();
    	item2.put("tipo", 2);
    	item2.put("descricao", "2 - Serviços");
    	DataMap item3 = new DataMap();
    	item3.put("tipo", 3);
    	item3.put("descricao", "3 - Acordos");
    	DataMap item4 = new DataMap();
    	item4.put("tipo", 4);
    	item4.put("descricao", "4 - Outros");
    	DataMap item5 = new DataMap();
    	item5.put("tipo", 5);
    	item5.put("descricao", "5 - Cheque");
    	retorno.add(item1);
    	retorno.add(item2);
    	retorno.add(item3);
    	retorno.add(item4);
    	retorno.add(item5);
		return retorno;
	}
    
    @Override
    public List<DataMap> listarTiposArrasto() {
        List<DataMap> retorno = new ArrayList<DataMap>();
        
        DataMap item2 = new DataMap();
        item2.put("tipo", "Valores Parciais");
        item2.put("descricao", "Valores Parciais");
        DataMap item3 = new DataMap();
        item3.put("tipo", "Valores Totais");
        item3.put("descricao", "Valores Totais");
        retorno.add(item2);
        retorno.add(item3);
        
        return retorno;
    }
    
    @Override
	public List<DataMap> listarCodigosLanc() {
		 // The '+' concatenation is SQL Server string syntax. Only codes with ATIVO = 'S' are
		 // listed.
		 String sql = "SELECT DISTINCT CODIGO_LANC, DESCRICAO, CODIGO_LANC + ' - ' + DESCRICAO AS descricaoComCodigo  FROM LY_COD_LANC WHERE ATIVO = 'S' ORDER BY CODIGO_LANC ";
		 List<DataMap> retorno = this.repositorio.buscarSqlMap(sql);
		 return retorno;
	}
    
    @Override
    public List<DataMap> listarGruposDesconto(String grupo, String descricao) {
    	Map<String, Object> params = new HashMap<String, Object>();
   	 	// "where 1 = 1" lets each optional filter start with AND. Null or empty filters add
   	 	// nothing.
   	 	String sql = "SELECT GRUPO_DESCONTO, DESCRICAO, GRUPO_DESCONTO + ' - ' + isnull(DESCRICAO,GRUPO_DESCONTO) as GRUPO_DESCRICAO FROM LY_GRUPO_DESCONTOS where 1 = 1";
    	if (!Validacoes.ehNullOuVazio(grupo)) {
    		sql += " AND GRUPO_DESCONTO = :grupo ";
    		params.put("grupo", grupo);
    	}
    	if (!Validacoes.ehNullOuVazio(descricao)) {
    		// The text is bound as a parameter, but a % or _ inside it still acts as a LIKE
    		// wildcard.
    		sql += " AND DESCRICAO  like '%'+ :descricao +'%' ";
    		params.put("descricao", descricao);
    	}    	
		 List<DataMap> retorno = this.repositorio.buscarSqlMap(sql,params);
		 return retorno;
	}
    
    @Override
    public List<DataMap> listarGruposEncargo(String grupo, String descricao) {
    	Map<String, Object> params = new HashMap<String, Object>();
   	 	// Same filter rules as listarGruposDesconto, applied to encargo groups.
   	 	String sql = "SELECT GRUPO_ENCARGO, DESCRICAO, GRUPO_ENCARGO + ' - ' + isnull(DESCRICAO,GRUPO_ENCARGO) as GRUPO_DESCRICAO " + 
   	 			" FROM LY_GRUPO_ENCARGOS where 1 = 1";
    	if (!Validacoes.ehNullOuVazio(grupo)) {
    		sql += " AND GRUPO_ENCARGO = :grupo ";
    		params.put("grupo", grupo);
    	}
    	if (!Validacoes.ehNullOuVazio(descricao)) {
    		sql += " AND DESCRICAO  like '%'+ :descricao +'%' ";
    		params.put("descricao", descricao);
    	}    	
		 List<DataMap> retorno = this.repositorio.buscarSqlMap(sql,params);
		 return retorno;
	}

}
