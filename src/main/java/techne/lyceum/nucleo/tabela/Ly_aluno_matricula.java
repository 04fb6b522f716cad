/*
 * Maps one row of LY_ALUNO_MATRICULA, keyed by year, period and student, with a required LANC_DEB
 * number and an optional one-character BOLETO_CUMULATIVO value. The five-argument constructor
 * writes all five values straight into the Entidade map under the same lowercase keys the setters
 * use. An instance built that way therefore reads back exactly like one filled through setters.
 * The three @Id getters line up by name and type with Ly_aluno_matriculaId for @IdClass, and getPK
 * copies their current values into a new instance of that class.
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
 * Esta tabela controla as informações especificas de um aluno por período.
 * É criado um registro referente cada período para o aluno.
 */
@Entity
@IdClass(Ly_aluno_matriculaId.class)
@Table(name="LY_ALUNO_MATRICULA")
public class Ly_aluno_matricula extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_aluno_matricula( Short ano, Byte periodo, String aluno, Long lanc_deb, String boleto_cumulativo) {
        super();
        super.put("ano",ano);
        super.put("periodo",periodo);
        super.put("aluno",aluno);
        super.put("lanc_deb",lanc_deb);
        super.put("boleto_cumulativo",boleto_cumulativo);
    }

    public Ly_aluno_matricula() {
        super();
    }

   /**
    * -- Configurar FK Ly_aluno_matricula Ly_aluno
    * IDENTIFYING RELATIONSHIP PKID OWNER
    * P FK1 PK<Ly_aluno>
    */
    @Id
    @Column(name="ANO", nullable=false, scale=0, precision=4)
    @NotNull
    @Digits(integer=4, fraction=0)
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    @Id
    @Column(name="PERIODO", nullable=false, scale=0, precision=2)
    @NotNull
    @Digits(integer=2, fraction=0)
    public Byte getPeriodo() {
        return super.getByte("periodo");
    }

    public void setPeriodo(Byte periodo) {
        super.put("periodo", periodo);
    }

   /**
    * P FK1 PK<Ly_aluno>
    */
    @Id
    @Column(name="ALUNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getAluno() {
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }

   /**
    * -- Configurar FK Ly_aluno_matricula Ly_lanc_deb
    * NORMAL FK2
    */
    @Column(name="LANC_DEB", nullable=false, scale=0, precision=10)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getLanc_deb() {
        return super.getLong("lanc_deb");
    }

    public void setLanc_deb(Long lanc_deb) {
        super.put("lanc_deb", lanc_deb);
    }

    @Column(name="BOLETO_CUMULATIVO", nullable=true, length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getBoleto_cumulativo() {
        return super.getString("boleto_cumulativo");
    }

    public void setBoleto_cumulativo(String boleto_cumulativo) {
        super.put("boleto_cumulativo", boleto_cumulativo);
    }

    @Transient
    @Override
    public Serializable getPK() {
        Ly_aluno_matriculaId pk = new Ly_aluno_matriculaId();
        pk.setAno(getAno());
        pk.setPeriodo(getPeriodo());
        pk.setAluno(getAluno());
        return pk;
    }

}
