/*
 * Maps one row of the LY_CONCURSO_INGRESSO table as a JPA entity identified by three columns,
 * CONCURSO, CURSO and CHAVE. It keeps no fields of its own: each getter reads a value through the
 * inherited Entidade getString or getLong call, and each setter writes it back with put, using the
 * lower-case column name as the key. Because the @Id annotations sit on getters, the persistence
 * provider goes through these accessors rather than fields. getPK copies the three key values into
 * a Ly_concurso_ingressoId, the type named in @IdClass, so the entity can be located or compared
 * by its key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entity bean PK id: {@link techne.lyceum.nucleo.tabela.Ly_concurso_ingressoId}<br>
 * Nome: ly_concurso_ingresso<br>
 * Descrição: Concurso de Ingresso<br>
 * Tabela: ly_concurso_ingresso<br>   */
@SuppressWarnings("serial")
@Entity
@Table( name="LY_CONCURSO_INGRESSO" )
@IdClass(Ly_concurso_ingressoId.class)
public class Ly_concurso_ingresso
extends Entidade
implements Serializable{

	/* Atributos */
	private static final long serialVersionUID = 1L;

	/**
	 * JPA needs this no-argument constructor to create instances when loading rows; nothing is
	 * stored yet, so each getter returns whatever Entidade yields for a key that was never put.
	 */
	public Ly_concurso_ingresso(){}

	/* Getters */

	 @Id @Column(name = "CONCURSO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getConcurso(){
		// The key "concurso" must be spelled exactly as in setConcurso, or the getter will miss
		// what the setter stored; this @Id and the other two must match Ly_concurso_ingressoId
		// property for property, in name and type, for @IdClass mapping to work.
		return super.getString("concurso");
	}
	
	 @Id @Column(name = "CURSO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getCurso(){
		return super.getString("curso");
	}
	
	 @Id @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0) @NotNull @Digits(integer=10, fraction=0)
	 public Long getChave(){
		return super.getLong("chave");
	}
	
	 @Column(name = "TURNO", length = 20) @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getTurno(){
		return super.getString("turno");
	}
	
	 @Column(name = "CURRICULO", length = 20) @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getCurriculo(){
		return super.getString("curriculo");
	}
	
	 @Column(name = "UNIDADE_FISICA", length = 20) @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getUnidade_fisica(){
		return super.getString("unidade_fisica");
	}
	
	 @Column(name = "PLANOPAG", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getPlanopag(){
		return super.getString("planopag");
	}
	
	 @Column(name = "GRUPO_ENCARGO", length = 20) @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getGrupo_encargo(){
		return super.getString("grupo_encargo");
	}
	
	 @Column(name = "GRUPO_DESCONTO", length = 20) @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getGrupo_desconto(){
		return super.getString("grupo_desconto");
	}
	
	 /**
	  * The ten fl_field columns are all optional free-text slots of up to 2000 characters each,
	  * and they follow the same read pattern as the other columns.
	  */
	 @Column(name = "FL_FIELD_01", length = 2000) @Size(max = 2000, message="deve ter no máximo {max} caracteres")
	 public String getFl_field_01(){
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
	// Setters perform no checks; length, digit and null limits are enforced only when the getters'
	// constraints are validated or when the database applies its column rules.
	super.put("concurso",concurso);
	}
	public void setCurso(String curso){
	super.put("curso",curso);
	}
	public void setChave(Long chave){
	super.put("chave",chave);
	}
	public void setTurno(String turno){
	super.put("turno",turno);
	}
	public void setCurriculo(String curriculo){
	super.put("curriculo",curriculo);
	}
	public void setUnidade_fisica(String unidade_fisica){
	super.put("unidade_fisica",unidade_fisica);
	}
	public void setPlanopag(String planopag){
	super.put("planopag",planopag);
	}
	public void setGrupo_encargo(String grupo_encargo){
	super.put("grupo_encargo",grupo_encargo);
	}
	public void setGrupo_desconto(String grupo_desconto){
	super.put("grupo_desconto",grupo_desconto);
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
		// Builds a new id on each call from the current key values; later changes to the entity do
		// not alter an id already returned, and unset parts stay null, which equals on the id
		// class tolerates.
		Ly_concurso_ingressoId pk = new Ly_concurso_ingressoId();
					pk.setConcurso(this.getConcurso());
				pk.setCurso(this.getCurso());
				pk.setChave(this.getChave());
				return pk;
	}

	
}
