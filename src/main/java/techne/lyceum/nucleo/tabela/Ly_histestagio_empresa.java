/*
 * Maps one row of table LY_HISTESTAGIO_EMPRESA as a JPA entity whose seven @Id properties together
 * form a composite key, mirrored field for field by Ly_histestagio_empresaId. Getters and setters
 * hold no fields of their own: each value is read from and written to the state inherited from
 * Entidade under a lowercase string key. Mapping and bean-validation annotations sit on the
 * getters, so persistence and validation see values through these accessors. getPK copies the
 * current key values into a fresh id object, so it reflects whatever the setters last stored.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
@IdClass(value = Ly_histestagio_empresaId.class)
@Table(name = "LY_HISTESTAGIO_EMPRESA")
public class Ly_histestagio_empresa extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;


  @Id
  @Column(name="ALUNO", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")  
  public String getAluno() {
    // The string key passed to the inherited getter must match the one used in the paired setter
    // exactly, or the getter will not return what was set; the same pairing holds for every
    // property below.
    return super.getString("aluno");
  }

  public void setAluno(String aluno) {
    super.put("aluno", aluno);
  }

  @Id
  @Column(name="ORDEM", nullable=false, precision=3, scale=0)
  @NotNull
  @Digits(integer=3, fraction=0)  
  public Short getOrdem() {
    return super.getShort("ordem");
  }

  public void setOrdem(Short ordem) {
    super.put("ordem", ordem);
  }

  @Id
  @Column(name="ANO", nullable=false, precision=4, scale=0)
  @NotNull
  @Digits(integer=4, fraction=0)  
  public Short getAno() {
    return super.getShort("ano");
  }

  public void setAno(Short ano) {
    super.put("ano", ano);
  }

  @Id
  @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
  @NotNull
  @Digits(integer=2, fraction=0)  
  public Byte getSemestre() {
    return super.getByte("semestre");
  }

  public void setSemestre(Byte semestre) {
    super.put("semestre", semestre);
  }

  @Id
  @Column(name="DISCIPLINA", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")  
  public String getDisciplina() {
    return super.getString("disciplina");
  }

  public void setDisciplina(String disciplina) {
    super.put("disciplina", disciplina);
  }

  @Id
  @Column(name="ESTAGIO_TRAB", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")  
  public String getEstagio_trab() {
    return super.getString("estagio_trab");
  }

  public void setEstagio_trab(String estagio_trab) {
    super.put("estagio_trab", estagio_trab);
  }  

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name="CHAVE", nullable=false, precision=10, scale=0)
  @Digits(integer=10, fraction=0)  
  public Long getChave() {
    return super.getLong("chave");
  }

  public void setChave(Long chave) {
    super.put("chave", chave);
  }

  @Column(name="EMPRESA", insertable=true, updatable=true, length=100)
  @Size(max=100, message="deve ter no máximo {max} caracteres")  
  public String getEmpresa() {
    return super.getString("empresa");
  }

  public void setEmpresa(String empresa) {
    super.put("empresa", empresa);
  }

  @Column(name="COMP_SEGURO", insertable=true, updatable=true, length=100)
  @Size(max=100, message="deve ter no máximo {max} caracteres")  
  public String getComp_seguro() {
    return super.getString("comp_seguro");
  }

  public void setComp_seguro(String comp_seguro) {
    super.put("comp_seguro", comp_seguro);
  }

  @Column(name="APOLICE", insertable=true, updatable=true, length=100)
  @Size(max=100, message="deve ter no máximo {max} caracteres")  
  public String getApolice() {
    return super.getString("apolice");
  }

  public void setApolice(String apolice) {
    super.put("apolice", apolice);
  }

  @Column(name="SALARIO", insertable=true, updatable=true, precision=10, scale=2)
  @Digits(integer=10, fraction=2)  
  public BigDecimal getSalario() {
    return super.getBigDecimal("salario");
  }

  public void setSalario(BigDecimal salario) {
    // Rounding happens on the way in, so the stored and validated value always has scale 2 when
    // not null: 1234.565 becomes 1234.57, 0.005 becomes 0.01 under HALF_UP, and 10 becomes 10.00.
    // The @Digits limit of 10 integer digits is not enforced here, only by validation.
    super.put("salario", salario == null ? null : salario.setScale(2, RoundingMode.HALF_UP));
  }

  @Column(name="MOEDA", insertable=true, updatable=true, length=40)
  @Size(max=40, message="deve ter no máximo {max} caracteres")  
  public String getMoeda() {
    return super.getString("moeda");
  }

  public void setMoeda(String moeda) {
    super.put("moeda", moeda);
  }

  @Column(name="TIPO_REMUNERACAO", insertable=true, updatable=true, length=40)
  @Size(max=40, message="deve ter no máximo {max} caracteres")  
  public String getTipo_remuneracao() {
    return super.getString("tipo_remuneracao");
  }

  public void setTipo_remuneracao(String tipo_remuneracao) {
    super.put("tipo_remuneracao", tipo_remuneracao);
  }

  @Column(name="EXTRA_CURRICULAR", insertable=true, updatable=true, length=1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")  
  public String getExtra_curricular() {
    return super.getString("extra_curricular");
  }

  public void setExtra_curricular(String extra_curricular) {
    super.put("extra_curricular", extra_curricular);
  }

  @Column(name="PROTOCOLO", insertable=true, updatable=true, precision=10, scale=0)
  @Digits(integer=10, fraction=0)  
  public Long getProtocolo() {
    return super.getLong("protocolo");
  }

  public void setProtocolo(Long protocolo) {
    super.put("protocolo", protocolo);
  }

  @Column(name="SUPERVISOR", insertable=true, updatable=true, length=100)
  @Size(max=100, message="deve ter no máximo {max} caracteres")  
  public String getSupervisor() {
    return super.getString("supervisor");
  }

  public void setSupervisor(String supervisor) {
    super.put("supervisor", supervisor);
  }

  @Column(name="FUNCAO", insertable=true, updatable=true, length=20)
  @Size(max=20, message="deve ter no máximo {max} caracteres")  
  public String getFuncao() {
    return super.getString("funcao");
  }

  public void setFuncao(String funcao) {
    super.put("funcao", funcao);
  }

  @Column(name="CARGO", insertable=true, updatable=true, length=20)
  @Size(max=20, message="deve ter no máximo {max} caracteres")  
  public String getCargo() {
    return super.getString("cargo");
  }

  public void setCargo(String cargo) {
    super.put("cargo", cargo);
  }

  @Column(name="EMAIL", insertable=true, updatable=true, length=100)
  @Size(max=100, message="deve ter no máximo {max} caracteres")  
  public String getEmail() {
    return super.getString("email");
  }

  public void setEmail(String email) {
    super.put("email", email);
  }

  @Column(name="CARGA_HORARIA", insertable=true, updatable=true, precision=10, scale=2)
  @Digits(integer=10, fraction=2)  
  public BigDecimal getCarga_horaria() {
    return super.getBigDecimal("carga_horaria");
  }

  public void setCarga_horaria(BigDecimal carga_horaria) {
    // Same scale-2 HALF_UP normalisation as salario, so 40.125 becomes 40.13 and null stays null.
    super.put("carga_horaria", carga_horaria == null ? null : carga_horaria.setScale(2, RoundingMode.HALF_UP));
  }

  @Column(name="DATA_PROTOCOLO", insertable=true, updatable=true, length=23)
  public Date getData_protocolo() {
    return super.getDate("data_protocolo");
  }

  public void setData_protocolo(Date data_protocolo) {
    super.put("data_protocolo", data_protocolo);
  }

  @Transient
  public Serializable getPK() {
    // A new id object is built on every call, so later setter calls on this entity do not change
    // an id already returned; any key part not yet set, such as chave before the row is inserted,
    // is copied as null.
    Ly_histestagio_empresaId pk = new Ly_histestagio_empresaId();
    pk.setAluno(getAluno());
    pk.setOrdem(getOrdem());
    pk.setAno(getAno());
    pk.setSemestre(getSemestre());
    pk.setDisciplina(getDisciplina());
    pk.setEstagio_trab(getEstagio_trab());
    pk.setChave(getChave());
    return pk;
  }
}
