/*
 * Maps LY_GRA_ELET_ANO_PER rows onto an entity whose values sit in the inherited Entidade under
 * lowercase string keys. Setters store values through put, and typed getters such as getShort and
 * getByte read them back. All eight of its columns are part of the composite key, so the class
 * holds no non-key data, and getPK copies all eight into a Ly_gra_elet_ano_perId. Every column is
 * required, and the validation annotations bound string lengths to 20 and numbers to 3, 4 or 2
 * integer digits.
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

@Entity
@IdClass(Ly_gra_elet_ano_perId.class)
@Table(name = "LY_GRA_ELET_ANO_PER")
public class Ly_gra_elet_ano_per extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
    @Column(name = "CURSO",  nullable = false, length = 20)
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getCurso() {
		return super.getString( "curso" );
	}

	public void setCurso( String curso ) {
		super.put( "curso", curso );
	}

	@Id
    @Column(name = "TURNO",  nullable = false, length = 20)
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getTurno() {
		return super.getString( "turno" );
	}

	public void setTurno( String turno ) {
		super.put( "turno", turno );
	}

	@Id
    @Column(name = "CURRICULO",  nullable = false, length = 20)
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getCurriculo() {
		return super.getString( "curriculo" );
	}

	public void setCurriculo( String curriculo ) {
		super.put( "curriculo", curriculo );
	}

	@Id
    @Column(name = "GRUPO_DISC",  nullable = false, length = 20)
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getGrupo_disc() {
		return super.getString( "grupo_disc" );
	}

	public void setGrupo_disc( String grupo_disc ) {
		super.put( "grupo_disc", grupo_disc );
	}

	@Id
    @Column(name = "DISCIPLINA",  nullable = false, length = 20)
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getDisciplina() {
		return super.getString( "disciplina" );
	}

	public void setDisciplina( String disciplina ) {
		super.put( "disciplina", disciplina );
	}

	@Id
    @Column(name = "SERIE_IDEAL",  nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
	public Short getSerie_ideal() {
		return super.getShort( "serie_ideal" );
	}

	public void setSerie_ideal( Short serie_ideal ) {
		super.put( "serie_ideal", serie_ideal );
	}

	@Id
    @Column(name = "ANO",  nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort( "ano" );
	}

	public void setAno( Short ano ) {
		super.put( "ano", ano );
	}

	@Id
    @Column(name = "PERIODO",  nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte( "periodo" );
	}

	public void setPeriodo( Byte periodo ) {
		super.put( "periodo", periodo );
	}

	@Transient
	public Serializable getPK() {
		// Since Ly_gra_elet_ano_perId.equals compares all eight fields, leaving any setter out
		// here would make this key unequal to a fully populated key for the same row.
		Ly_gra_elet_ano_perId pk = new Ly_gra_elet_ano_perId();
		pk.setCurso( getCurso() );
		pk.setTurno( getTurno() );
		pk.setCurriculo( getCurriculo() );
		pk.setGrupo_disc( getGrupo_disc() );
		pk.setDisciplina( getDisciplina() );
		pk.setSerie_ideal( getSerie_ideal() );
		pk.setAno( getAno() );
		pk.setPeriodo( getPeriodo() );
		return pk;
	}

}
