/*
 * Maps rows of table LY_ESTAGIO_ATVS to an entity that keeps its values in the inherited Entidade
 * store instead of in fields. Each setter puts its value under a lowercase key, and each getter
 * reads it back through a typed accessor such as getString or getShort. The persistence
 * annotations sit on the getters, so the provider reaches the columns through these accessors.
 * Seven properties form the key, mirrored by Ly_estagio_atvsId through @IdClass, and getPK copies
 * them into a new id object. Besides the key, the row holds a description and two dates.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_estagio_atvsId.class)
@Table( name = "LY_ESTAGIO_ATVS" )
public class Ly_estagio_atvs extends Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	@Id @Column( name = "ALUNO", nullable = false, length = 20 ) @NotNull @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getAluno() {
		return super.getString( "aluno" );
	}
	
	public void setAluno( String aluno ) {
		super.put( "aluno", aluno );
	}
	
	@Id @Column( name = "DISCIPLINA", nullable = false, length = 20 ) @NotNull @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getDisciplina() {
		return super.getString( "disciplina" );
	}
	
	public void setDisciplina( String disciplina ) {
		super.put( "disciplina", disciplina );
	}
	
	@Id @Column( name = "TURMA", nullable = false, length = 20 ) @NotNull @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getTurma() {
		return super.getString( "turma" );
	}
	
	public void setTurma( String turma ) {
		super.put( "turma", turma );
	}
	
	@Id @Column( name = "ANO", nullable = false, precision = 4, scale = 0 ) @NotNull @Digits( integer = 4, fraction = 0 )
	public Short getAno() {
		return super.getShort( "ano" );
	}
	
	public void setAno( Short ano ) {
		super.put( "ano", ano );
	}
	
	@Id @Column( name = "SEMESTRE", nullable = false, precision = 2, scale = 0 ) @NotNull @Digits( integer = 2, fraction = 0 )
	public Byte getSemestre() {
		return super.getByte( "semestre" );
	}
	
	public void setSemestre( Byte semestre ) {
		super.put( "semestre", semestre );
	}
	
	@Id @Column( name = "ESTAGIO_TRAB", nullable = false, length = 20 ) @NotNull @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getEstagio_trab() {
		return super.getString( "estagio_trab" );
	}
	
	public void setEstagio_trab( String estagio_trab ) {
		super.put( "estagio_trab", estagio_trab );
	}
	
	@Id @GeneratedValue( strategy = GenerationType.IDENTITY ) @Column( name = "CHAVE", nullable = false, precision = 10, scale = 0 ) @Digits( integer = 10, fraction = 0 )
	public Long getChave() {
		return super.getLong( "chave" );
	}
	
	public void setChave( Long chave ) {
		super.put( "chave", chave );
	}
	
	@Column( name = "DESCRICAO", length = 100 ) @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
	public String getDescricao() {
		return super.getString( "descricao" );
	}
	
	public void setDescricao( String descricao ) {
		super.put( "descricao", descricao );
	}
	
	@Column( name = "DTINI", length = 23 )
	public Date getDtini() {
		return super.getDate( "dtini" );
	}
	
	public void setDtini( Date dtini ) {
		super.put( "dtini", dtini );
	}
	
	@Column( name = "DTFIM", length = 23 )
	public Date getDtfim() {
		return super.getDate( "dtfim" );
	}
	
	public void setDtfim( Date dtfim ) {
		super.put( "dtfim", dtfim );
	}
	
	@Transient
	public Serializable getPK() {
		Ly_estagio_atvsId pk = new Ly_estagio_atvsId();
		pk.setAluno( this.getAluno() );
		pk.setDisciplina( this.getDisciplina() );
		pk.setTurma( this.getTurma() );
		pk.setAno( this.getAno() );
		pk.setSemestre( this.getSemestre() );
		pk.setEstagio_trab( this.getEstagio_trab() );
		pk.setChave( this.getChave() );
		return pk;
	}
	
}
