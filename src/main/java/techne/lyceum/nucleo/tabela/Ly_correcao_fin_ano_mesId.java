/*
 * Composite key value for Ly_correcao_fin_ano_mes, with year and month fields named and typed like
 * the entity's @Id properties. equals and hashCode both use exactly these two fields.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_correcao_fin_ano_mesId implements Serializable {

	private static final long serialVersionUID=1l;
	private Short ano;
	private Byte mes;
	
	/**
	 * Sets both parts without validation.
	 */
	public Ly_correcao_fin_ano_mesId(Short ano,Byte mes){
		super();
		this.ano=ano;
		this.mes=mes;
	}
	
	/**
	 * Creates an id with null year and month.
	 */
	public Ly_correcao_fin_ano_mesId(){
		super();
	}
	
	@Column(name="ANO",nullable=false,precision=4,scale=0) @NotNull @Digits(integer=4,fraction=0)
	public Short getAno(){
		return ano;
	}
	public void setAno(Short ano){
		this.ano=ano;
	}
	
	@Column(name="MES",nullable=false,precision=2,scale=0) @NotNull @Digits(integer=2,fraction=0)
	public Byte getMes(){
		return mes;
	}
	public void setMes(Byte mes){
		this.mes=mes;
	}
	

	/**
	 * Compares year and month with Objects.equals, so null parts match each other.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_correcao_fin_ano_mesId)) {
			return false;
		}
		Ly_correcao_fin_ano_mesId castOther = (Ly_correcao_fin_ano_mesId) other;
		return Objects.equals(ano, castOther.ano)
				&& Objects.equals(mes, castOther.mes);
	}

	/**
	 * Hashes the same fields that equals uses.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(ano, mes);
	}
}
