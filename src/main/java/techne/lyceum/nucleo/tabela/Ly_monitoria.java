/*
 * Maps LY_MONITORIA rows whose key spans five columns: DISCIPLINA, TURMA, ANO, SEMESTRE and
 * PESSOA. The key is declared through @IdClass, so JPA matches each @Id getter here to the
 * property of the same name and type in Ly_monitoriaId. Values live in the inherited Entidade
 * store under lowercase keys, read by the getters and written by the setters. getPK copies the
 * five key values into a new Ly_monitoriaId, whose value-based equals and hashCode let two keys
 * built from the same row compare equal. ALUNO and MONITORIA_PAGA are plain attributes outside the
 * key.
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
@IdClass( Ly_monitoriaId.class )
@Table(name = "LY_MONITORIA")
public class Ly_monitoria extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="DISCIPLINA",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getDisciplina() {
    	return super.getString("disciplina");
    }

    public void setDisciplina(String disciplina) {
    	super.put("disciplina", disciplina);
    }

    @Id
    @Column(name="TURMA",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getTurma() {
    	return super.getString("turma");
    }

    public void setTurma(String turma) {
    	super.put("turma", turma);
    }

    /**
     * ANO is a Short limited to four integer digits, so 2024 passes and 10000 fails validation;
     * SEMESTRE below is a Byte limited to two digits.
     */
    @Id
    @Column(name="ANO",nullable=false,precision=4, scale=0)
	@NotNull 
    @Digits( integer=4 , fraction=0)
    public Short getAno() {
    	return super.getShort("ano");
    }

    public void setAno(Short ano) {
    	super.put("ano", ano);
    }

    @Id
    @Column(name="SEMESTRE",nullable=false,precision=2, scale=0)
	@NotNull 
    @Digits( integer=2 , fraction=0)
    public Byte getSemestre() {
    	return super.getByte("semestre");
    }

    public void setSemestre(Byte semestre) {
    	super.put("semestre", semestre);
    }

    @Id
    @Column(name="PESSOA",nullable=false,precision=10, scale=0)
	@NotNull 
    @Digits( integer=10 , fraction=0)
    public Long getPessoa() {
    	return super.getLong("pessoa");
    }

    public void setPessoa(Long pessoa) {
    	super.put("pessoa", pessoa);
    }

    @Column(name="ALUNO",length=20)
    @Size( max=20 , message="deve ter no máximo {max} caracteres" ) 
    public String getAluno() {
    	return super.getString("aluno");
    }

    public void setAluno(String aluno) {
    	super.put("aluno", aluno);
    }

    @Column(name="MONITORIA_PAGA",nullable=false,length=1)
	@NotNull 
    @Size( max=1 , message="deve ter no máximo {max} caracteres" ) 
    public String getMonitoria_paga() {
    	return super.getString("monitoria_paga");
    }

    public void setMonitoria_paga(String monitoria_paga) {
    	super.put("monitoria_paga", monitoria_paga);
    }

    @Override 
	@Transient
	public Serializable getPK(){
		// A fresh id is built on every call and filled with immutable wrapper and String values.
		// Changing the returned id does not alter this entity, and later changes to the entity do
		// not show up in an id already returned.
		Ly_monitoriaId pk = new Ly_monitoriaId();
		pk.setDisciplina(getDisciplina());
			pk.setTurma(getTurma());
			pk.setAno(getAno());
			pk.setSemestre(getSemestre());
			pk.setPessoa(getPessoa());
		return pk;
	} 
}
