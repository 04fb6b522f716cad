/*
 * Maps table LY_FALTAS_DIARIAS with plain private fields rather than the Entidade storage the
 * other entities use. Five @Id getters (ANO, PERIODO, ALUNO, NUM_FUNC, DATA) form the key declared
 * by Ly_faltas_diariasId, and OCORRENCIA is the only other column. No Bean Validation annotations
 * appear here, so nothing in this class checks length or null.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(Ly_faltas_diariasId.class)
@Table(name="LY_FALTAS_DIARIAS"
)
public class Ly_faltas_diarias  implements Serializable {


     /**
      * Wrapper types start as null until set, unlike the primitive fields of the key class.
      */
     private Short ano;
     private Byte periodo;
     private String aluno;
     private Long num_func;
     private Date data;
     private String ocorrencia;

    /**
     * The only constructor; every value has to be set through a setter.
     */
    public Ly_faltas_diarias() {
    }

    








    @Id 

    
    @Column(name="ANO", nullable=false, precision=4, scale=0)
    public Short getAno() {
        return this.ano;
    }
    
    public void setAno(Short ano) {
        this.ano = ano;
    }

@Id


    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
    public Byte getPeriodo() {
        return this.periodo;
    }
    
    public void setPeriodo(Byte periodo) {
        this.periodo = periodo;
    }

@Id


    @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

/**
 * NUM_FUNC allows up to 15 digits, so it is held in a Long.
 */
@Id


    @Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
    public Long getNum_func() {
        return this.num_func;
    }
    
    public void setNum_func(Long num_func) {
        this.num_func = num_func;
    }

/**
 * setData keeps the caller's Date instance, so later changes to that object by the caller also
 * change this key value.
 */
@Id

    
    @Column(name="DATA", nullable=false, length=23)
    public Date getData() {
        return this.data;
    }
    
    public void setData(Date data) {
        this.data = data;
    }
    
    

    /**
     * The only non-key column, limited to 15 characters.
     */
    @Column(name="OCORRENCIA", nullable=false, length=15)
    public String getOcorrencia() {
        return this.ocorrencia;
    }
    
    public void setOcorrencia(String ocorrencia) {
        this.ocorrencia = ocorrencia;
    }




}
