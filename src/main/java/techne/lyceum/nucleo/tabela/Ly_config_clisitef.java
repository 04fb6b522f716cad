/*
 * Maps the LY_CONFIG_CLISITEF table as a JPA entity with a single-column key, MAQUINA, and three
 * further required columns. Values pass through the inherited Entidade getString and put calls
 * under lower-case column names, and the annotations on the getters supply column rules and Bean
 * Validation limits. Because the key is one column, there is no id class, and getPK returns the
 * key string itself.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Nome: ly_config_clisitef<br>
 * Descrição: Configurações CliSitef<br>
 * Tabela: ly_config_clisitef<br>   */
@SuppressWarnings("serial")
@Entity
@Table( name="LY_CONFIG_CLISITEF" )
public class Ly_config_clisitef
extends Entidade
implements Serializable{

	/* Atributos */
	private static final long serialVersionUID = 1L;

	/**
	 * No-argument constructor required by JPA; all four values start unset.
	 */
	public Ly_config_clisitef(){}

	/* Getters */

	 @Id @Column(name = "MAQUINA", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getMaquina(){
		// Sole @Id; since no @IdClass is declared, the key type is simply this String, and the key
		// "maquina" must match setMaquina.
		return super.getString("maquina");
	}
	
	 @Column(name = "LOJA", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getLoja(){
		return super.getString("loja");
	}
	
	 @Column(name = "TERMINAL", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getTerminal(){
		return super.getString("terminal");
	}
	
	 @Column(name = "IP_CLISITEF", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getIp_clisitef(){
		return super.getString("ip_clisitef");
	}

	/* Setters */

		public void setMaquina(String maquina){
	super.put("maquina",maquina);
	}
	public void setLoja(String loja){
	super.put("loja",loja);
	}
	public void setTerminal(String terminal){
	super.put("terminal",terminal);
	}
	public void setIp_clisitef(String ip_clisitef){
	super.put("ip_clisitef",ip_clisitef);
	}

    @Transient
	public Serializable getPK(){
		// Returns the key string as it is, null if setMaquina was never called; @Transient keeps
		// this getter from being mapped as a column.
		return getMaquina();
	}

	
}
