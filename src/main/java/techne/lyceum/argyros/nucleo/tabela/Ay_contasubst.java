/*
 * Maps rows of AY_CONTASUBST, each holding an ORC_ANO, a NUM_EVENTO, a CONTA_BASE and CONTA_FINAL
 * pair, a LINHA, a one-digit UG, a one-character CD and an ID_SUBST, all of them required. The key
 * is a single ID that the database generates. As in the other entities, values sit in the
 * inherited Entidade store under lowercase keys, and JPA reads the columns through the getters.
 */
package techne.lyceum.argyros.nucleo.tabela;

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

@Entity
@Table(name = "AY_CONTASUBST")
public class Ay_contasubst extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId(){
		return super.getLong("id");
	}
	public void setId(Long id){
		super.put("id", id);
	}
	
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano(){
		return super.getShort("orc_ano");
	}
	public void setOrc_ano(Short orc_ano){
		super.put("orc_ano", orc_ano);
	}
	
	@Column(name = "NUM_EVENTO", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getNum_evento(){
		return super.getInteger("num_evento");
	}
	public void setNum_evento(Integer num_evento){
		super.put("num_evento", num_evento);
	}
	
	@Column(name = "CONTA_BASE", nullable = false, precision = 17, scale = 0)
	@NotNull
	@Digits(integer = 17, fraction = 0)
	public Long getConta_base(){
		return super.getLong("conta_base");
	}
	public void setConta_base(Long conta_base){
		super.put("conta_base", conta_base);
	}
	
	@Column(name = "CONTA_FINAL", nullable = false, precision = 17, scale = 0)
	@NotNull
	@Digits(integer = 17, fraction = 0)
	public Long getConta_final(){
		return super.getLong("conta_final");
	}
	public void setConta_final(Long conta_final){
		super.put("conta_final", conta_final);
	}
	
	@Column(name = "LINHA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getLinha(){
		return super.getShort("linha");
	}
	public void setLinha(Short linha){
		super.put("linha", linha);
	}
	
	@Column(name = "UG", nullable = false, precision = 1, scale = 0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public Byte getUg(){
		return super.getByte("ug");
	}
	public void setUg(Byte ug){
		super.put("ug", ug);
	}
	
	@Column(name = "CD", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCd(){
		return super.getString("cd");
	}
	public void setCd(String cd){
		super.put("cd", cd);
	}
	
	@Column(name = "ID_SUBST", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_subst(){
		return super.getLong("id_subst");
	}
	public void setId_subst(Long id_subst){
		super.put("id_subst", id_subst);
	}
	
	@Transient
	public Serializable getPK(){
		// Returns the single ID, which is null for a new entity whose ID has not been set or
		// assigned yet.
		return getId();
	}

	
}
