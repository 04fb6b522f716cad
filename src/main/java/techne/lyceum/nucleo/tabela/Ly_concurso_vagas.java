/*
 * Maps the LY_CONCURSO_VAGAS table as a JPA entity keyed by the pair CONCURSO and CONCURSO_VAGAS,
 * with ten optional text columns besides the key. It holds no fields itself: getters read values
 * through the inherited Entidade getString call, and setters store them with put under the
 * lower-case column name. Annotations on the getters declare column sizes and nullability for the
 * provider and for Bean Validation. getPK packs the two key values into a Ly_concurso_vagasId, the
 * class named in @IdClass.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entity bean PK id: {@link techne.lyceum.nucleo.tabela.Ly_concurso_vagasId}<br>
 * Nome: ly_concurso_vagas<br>
 * Descrição: Concurso Vaga<br>
 * Tabela: ly_concurso_vagas<br>   */
@SuppressWarnings("serial")
@Entity
@Table( name="LY_CONCURSO_VAGAS" )
@IdClass(Ly_concurso_vagasId.class)
public class Ly_concurso_vagas
extends Entidade
implements Serializable{

	/* Atributos */
	private static final long serialVersionUID = 1L;

	/**
	 * No-argument constructor needed by JPA to create the entity before filling it through the
	 * setters.
	 */
	public Ly_concurso_vagas(){}

	/* Getters */

	 @Id @Column(name = "CONCURSO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getConcurso(){
		// First key part; both @Id getters must match Ly_concurso_vagasId's properties in name and
		// type, and the string key must equal the one setConcurso uses.
		return super.getString("concurso");
	}
	
	 @Id @Column(name = "CONCURSO_VAGAS", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getConcurso_vagas(){
		// Second key part, limited to 20 characters and required; a row is identified only by the
		// combination of the two values, so the same concurso can appear once for each distinct
		// concurso_vagas.
		return super.getString("concurso_vagas");
	}
	
	 @Column(name = "FL_FIELD_01", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_01(){
		// The ten fl_field columns are all optional free text of up to 2000 characters; null
		// passes validation because @Size ignores null.
		return super.getString("fl_field_01");
	}
	
	 @Column(name = "FL_FIELD_02", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_02(){
		return super.getString("fl_field_02");
	}
	
	 @Column(name = "FL_FIELD_03", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_03(){
		return super.getString("fl_field_03");
	}
	
	 @Column(name = "FL_FIELD_04", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_04(){
		return super.getString("fl_field_04");
	}
	
	 @Column(name = "FL_FIELD_05", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_05(){
		return super.getString("fl_field_05");
	}
	
	 @Column(name = "FL_FIELD_06", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_06(){
		return super.getString("fl_field_06");
	}
	
	 @Column(name = "FL_FIELD_07", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_07(){
		return super.getString("fl_field_07");
	}
	
	 @Column(name = "FL_FIELD_08", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_08(){
		return super.getString("fl_field_08");
	}
	
	 @Column(name = "FL_FIELD_09", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_09(){
		return super.getString("fl_field_09");
	}
	
	 @Column(name = "FL_FIELD_10", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_10(){
		return super.getString("fl_field_10");
	}

	/* Setters */

		public void setConcurso(String concurso){
	// Each setter stores the raw value without validation, under the same key its getter reads;
	// constraints are checked only when validation runs against the getters.
	super.put("concurso",concurso);
	}
	public void setConcurso_vagas(String concurso_vagas){
	super.put("concurso_vagas",concurso_vagas);
	}
	public void setFl_field_01(String fl_field_01){
	super.put("fl_field_01",fl_field_01);
	}
	public void setFl_field_02(String fl_field_02){
	super.put("fl_field_02",fl_field_02);
	}
	public void setFl_field_03(String fl_field_03){
	super.put("fl_field_03",fl_field_03);
	}
	public void setFl_field_04(String fl_field_04){
	super.put("fl_field_04",fl_field_04);
	}
	public void setFl_field_05(String fl_field_05){
	super.put("fl_field_05",fl_field_05);
	}
	public void setFl_field_06(String fl_field_06){
	super.put("fl_field_06",fl_field_06);
	}
	public void setFl_field_07(String fl_field_07){
	super.put("fl_field_07",fl_field_07);
	}
	public void setFl_field_08(String fl_field_08){
	super.put("fl_field_08",fl_field_08);
	}
	public void setFl_field_09(String fl_field_09){
	super.put("fl_field_09",fl_field_09);
	}
	public void setFl_field_10(String fl_field_10){
	super.put("fl_field_10",fl_field_10);
	}

    @Transient
	public Serializable getPK(){
		// Returns a new id holding the current pair of key values; parts never set stay null, and
		// equals on the id class handles that.
		Ly_concurso_vagasId pk = new Ly_concurso_vagasId();
					pk.setConcurso(this.getConcurso());
				pk.setConcurso_vagas(this.getConcurso_vagas());
				return pk;
	}

	
}
