package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;

/**
 * There is only the default constructor, so solicitacao and itemSolicitServ stay null until their
 * setters run.
 */
public class RemoverDebitoServicoTD {
	private BigDecimal solicitacao;

	/**
	 * @return the solicitacao
	 */
	public BigDecimal getSolicitacao() {
		return solicitacao;
	}

	/**
	 * @param solicitacao the solicitacao to set
	 */
	public void setSolicitacao(BigDecimal solicitacao) {
		this.solicitacao = solicitacao;
	}

	/**
	 * @return the itemSolicitServ
	 */
	public BigDecimal getItemSolicitServ() {
		return itemSolicitServ;
	}

	/**
	 * @param itemSolicitServ the itemSolicitServ to set
	 */
	public void setItemSolicitServ(BigDecimal itemSolicitServ) {
		this.itemSolicitServ = itemSolicitServ;
	}
	private BigDecimal itemSolicitServ; 
	

}
