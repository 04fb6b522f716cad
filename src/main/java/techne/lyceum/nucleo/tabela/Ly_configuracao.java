/*
 * Maps the LY_CONFIGURACAO table as a JPA entity whose numeric key CHAVE is generated by the
 * database through an identity column. A required text column up to 255 characters sits beside
 * three optional 20-character columns. As in the other entities, getters read through the
 * inherited Entidade getString or getLong calls and setters write with put under the lower-case
 * column name. getPK returns the generated key directly.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Nome: ly_configuracao<br>
 * Descrição: Configurções<br>
 * Tabela: ly_configuracao<br>   */
@SuppressWarnings("serial")
@Entity
@Table( name="LY_CONFIGURACAO" )
public class Ly_configuracao
extends Entidade
implements Serializable{

	/* Atributos */
	private static final long serialVersionUID = 1L;

	/**
	 * No-argument constructor required by JPA; chave stays unset until the database assigns it on
	 * insert.
	 */
	public Ly_configuracao(){}

	/* Getters */

	 @Id @GeneratedValue(strategy = GenerationType.IDENTITY) @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0) @Digits(integer=10, fraction=0)
	 public Long getChave(){
		// With GenerationType.IDENTITY the database fills CHAVE during insert, so this getter has
		// no value before the entity is persisted; that is why, unlike the other keys, it carries
		// no @NotNull, which would reject every new row at validation.
		return super.getLong("chave");
	}
	
	 @Column(name = "CONFIGURACAO", nullable = false, length = 255) @NotNull @Size(max = 255, message="deve ter no máximo {max} caracteres")
	 public String getConfiguracao(){
		return super.getString("configuracao");
	}
	
	 /**
	  * This column and the next two are optional; null passes validation, and only a non-null
	  * value over 20 characters is rejected.
	  */
	 @Column(name = "UNIDADE_ENS", length = 20) @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getUnidade_ens(){
		return super.getString("unidade_ens");
	}
	
	 @Column(name = "CURSO", length = 20) @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getCurso(){
		return super.getString("curso");
	}
	
	 @Column(name = "TIPO_CURSO", length = 20) @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getTipo_curso(){
		return super.getString("tipo_curso");
	}

	/* Setters */

		public void setChave(Long chave){
	// Usually left unset for new rows because the identity column supplies the value.
	super.put("chave",chave);
	}
	public void setConfiguracao(String configuracao){
	super.put("configuracao",configuracao);
	}
	public void setUnidade_ens(String unidade_ens){
	super.put("unidade_ens",unidade_ens);
	}
	public void setCurso(String curso){
	super.put("curso",curso);
	}
	public void setTipo_curso(String tipo_curso){
	super.put("tipo_curso",tipo_curso);
	}

    @Transient
	public Serializable getPK(){
		// Returns the key held in the entity, which has no value until the row has been inserted
		// and the generated CHAVE read back.
		return getChave();
	}

	
}
