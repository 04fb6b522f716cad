package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A plan and its installments serialize together, since ParcelaPlanoDePagamentoTD is also
 * Serializable. This holds only if the List implementation given to setListaDeParcelas is
 * serializable as well.
 */
public class PlanoDePagamentoTD implements Serializable{

    private String codPlanoPagamento;
    /**
     * Nothing here keeps qtdParcelas equal to the size of listaDeParcelas. Callers that set one
     * must update the other.
     */
    private Short qtdParcelas;
    private BigDecimal valorDesconto;
    private BigDecimal valorEntrada;
    private BigDecimal valorParcelaBase;
    private Boolean aplicaEncargos;
    private List<ParcelaPlanoDePagamentoTD> listaDeParcelas;
    private BigDecimal percentualEntrada;
    /**
     * A percentage for the whole plan. The resulting amount per installment is kept in
     * ParcelaPlanoDePagamentoTD.honorariosDeTerceiros.
     */
    private BigDecimal honorarioDeTerceiro;

    
    /**
     * Obtém o percentual de acréscimo para honorários de terceiros.
     * @return
     */
    public BigDecimal getHonorarioDeTerceiro() {
    
        return honorarioDeTerceiro;
    }


    /**
     * Define o percentual de acréscimo para honorários de terceiros.
     * @param honorariosDeTerceiros
     */
    public void setHonorarioDeTerceiro(BigDecimal honorariosDeTerceiros) {
    
        this.honorarioDeTerceiro = honorariosDeTerceiros;
    }


    /**
     *  Construtor Default
     */
    public PlanoDePagamentoTD() {

        // These assignments only repeat the defaults, so every getter returns null until set. This
        // includes the Boolean from isAplicaEncargos, which throws NullPointerException if unboxed
        // in a condition.
        this.codPlanoPagamento = null;
        this.qtdParcelas = null;
        this.valorDesconto = null;
        this.valorEntrada = null;
        this.valorParcelaBase = null;
        this.aplicaEncargos = null;
        this.listaDeParcelas = null;
        this.percentualEntrada = null;
        this.honorarioDeTerceiro = null;
    }


    /**
     * Construtor
     * @param codPlanoPagamento
     * @param qtdParcelas
     * @param valorDesconto
     * @param valorEntrada
     * @param valorParcelaBase
     * @param aplicaEncargos
     * @param listaDeParcelas
     * @param percentualEntrada
     */
    public PlanoDePagamentoTD(
    		String codPlanoPagamento, 
    		Short qtdParcelas, 
    		BigDecimal valorDesconto,
    		BigDecimal valorEntrada, 
    		BigDecimal valorParcelaBase,
    		Boolean aplicaEncargos,
    		List<ParcelaPlanoDePagamentoTD> listaDeParcelas,
    		BigDecimal percentualEntrada) {

        // There is no parameter for honorarioDeTerceiro, so it stays null until
        // setHonorarioDeTerceiro is called. The list is kept by reference, not copied.
        this.codPlanoPagamento = codPlanoPagamento;
        this.qtdParcelas = qtdParcelas;
        this.valorDesconto = valorDesconto;
        this.valorEntrada = valorEntrada;
        this.valorParcelaBase = valorParcelaBase;
        this.aplicaEncargos = aplicaEncargos;
        this.listaDeParcelas = listaDeParcelas;
        this.percentualEntrada = percentualEntrada;
    }
    
	/**
	 * Retorna uma String com os dados desta instância.
	 * @return
	 */
    @Override
	public String toString() {
		
    	// percentualEntrada and honorarioDeTerceiro are not printed. The list goes through
    	// List.toString, which shows each installment's multi-line text inside brackets, separated
    	// by commas.
    	StringBuilder paramsParcelaPlano = new StringBuilder();
    	paramsParcelaPlano
    	.append("\n |PlanoDePagamentoTD|")
    	.append("\n (String) codPlanoPagamento = ").append(this.codPlanoPagamento)
    	.append("\n (Short) qtdParcelas = ").append(this.qtdParcelas)
    	.append("\n (BigDecimal) valorDesconto = ").append(this.valorDesconto)
    	.append("\n (BigDecimal) valorEntrada = ").append(this.valorEntrada)
    	.append("\n (BigDecimal) valorParcelaBase = ").append(this.valorParcelaBase)
    	.append("\n (Boolean) aplicaEncargos = ").append(this.aplicaEncargos)
    	.append("\n (List<ParcelaPlanoDePagamentoTD>) listaDeParcelas :")
    	.append("\n ").append(listaDeParcelas)
    	.append("\n==============================");
    	
    	return paramsParcelaPlano.toString();
	}


	/**
     * @return the codPlanoPagamento
     */
    public String getCodPlanoPagamento() {
    
        return codPlanoPagamento;
    }

    /**
     * @param codPlanoPagamento the codPlanoPagamento to set
     */
    public void setCodPlanoPagamento(String codPlanoPagamento) {
    
        this.codPlanoPagamento = codPlanoPagamento;
    }

    /**
     * @return the qtdParcelas
     */
    public Short getQtdParcelas() {
    
        return qtdParcelas;
    }

    /**
     * @param qtdParcelas the qtdParcelas to set
     */
    public void setQtdParcelas(Short qtdParcelas) {
    
        this.qtdParcelas = qtdParcelas;
    }

    /**
     * @return the valorDesconto
     */
    public BigDecimal getValorDesconto() {
    
        return valorDesconto;
    }

    /**
     * @param valorDesconto the valorDesconto to set
     */
    public void setValorDesconto(BigDecimal valorDesconto) {
    
        this.valorDesconto = valorDesconto;
    }

    /**
     * @return the valorEntrada
     */
    public BigDecimal getValorEntrada() {
    
        return valorEntrada;
    }

    /**
     * @param valorEntrada the valorEntrada to set
     */
    public void setValorEntrada(BigDecimal valorEntrada) {
    
        this.valorEntrada = valorEntrada;
    }


	/**
	 * @return the valorParcelaBase
	 */
	public BigDecimal getValorParcelaBase() {
	
		return valorParcelaBase;
	}


	/**
	 * @param valorParcelaBase the valorParcelaBase to set
	 */
	public void setValorParcelaBase(BigDecimal valorParcelaBase) {
	
		this.valorParcelaBase = valorParcelaBase;
	}


	/**
	 * @return the aplicaEncargos
	 */
	public Boolean isAplicaEncargos() {
	
		return aplicaEncargos;
	}


	/**
	 * @param aplicaEncargos the aplicaEncargos to set
	 */
	public void setAplicaEncargos(Boolean aplicaEncargos) {
	
		this.aplicaEncargos = aplicaEncargos;
	}


	/**
	 * @return the listaDeParcelas
	 */
	public List<ParcelaPlanoDePagamentoTD> getListaDeParcelas() {
	
		return listaDeParcelas;
	}


	/**
	 * @param listaDeParcelas the listaDeParcelas to set
	 */
	public void setListaDeParcelas(List<ParcelaPlanoDePagamentoTD> listaDeParcelas) {
	
		this.listaDeParcelas = listaDeParcelas;
	}


	public BigDecimal getPercentualEntrada() {
		return percentualEntrada;
	}


	public void setPercentualEntrada(BigDecimal percentualEntrada) {
		this.percentualEntrada = percentualEntrada;
	}
	
    
}
