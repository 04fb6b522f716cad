/*
 * Maps one row of LY_CANDIDATO_RESP to a JPA entity holding bank, address, identity-document and
 * contact data. The row is keyed by the three-part composite of concurso, candidato and resp.
 * Every getter reads and every setter writes through the inherited Entidade store, using the
 * lower-case column name as the key, so the class declares no fields of its own. JPA reads the
 * mapping from the annotated getters, and Bean Validation enforces the @NotNull, @Size and @Digits
 * limits. getPK packs the three key values into a Ly_candidato_respId, which must stay in step
 * with the @Id getters here.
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

@Entity()
@IdClass(techne.lyceum.nucleo.tabela.Ly_candidato_respId.class)
@Table(name="LY_CANDIDATO_RESP")
public class Ly_candidato_resp extends techne.data.Entidade implements java.io.Serializable
{
   /**
    * Declared explicitly so the serial version stays fixed when members are added; change it only
    * when old serialized forms must be rejected.
    */
   private static final long serialVersionUID = 1L;

   /**
    * First part of the composite key, stored under "concurso" in the inherited store. The string
    * passed to put and to getString must match exactly, or the getter will not see what the setter
    * wrote. With max=20 the message interpolates to "deve ter no máximo 20 caracteres".
    */
   @Id
   @Column(name="CONCURSO", length=20, nullable=false)
   @NotNull
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getConcurso()
   {
      return super.getString("concurso");
   }
   public void setConcurso(String concurso)
   {
      super.put("concurso", concurso);
   }

   /**
    * Second key part, under the same rules as concurso: required, at most 20 characters, stored
    * under "candidato".
    */
   @Id
   @Column(name="CANDIDATO", length=20, nullable=false)
   @NotNull
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getCandidato()
   {
      return super.getString("candidato");
   }
   public void setCandidato(String candidato)
   {
      super.put("candidato", candidato);
   }

   /**
    * Third key part. Two rows may share concurso and candidato as long as resp differs, since only
    * all three together identify a row.
    */
   @Id
   @Column(name="RESP", length=20, nullable=false)
   @NotNull
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getResp()
   {
      return super.getString("resp");
   }
   public void setResp(String resp)
   {
      super.put("resp", resp);
   }

   @Column(name="BANCO", precision=3, scale=0)
   @Digits(fraction=0, integer=3)
   public Short getBanco()
   {
      return super.getShort("banco");
   }
   public void setBanco(Short banco)
   {
      super.put("banco", banco);
   }

   @Column(name="AGENCIA", length=15)
   @Size(max=15, message="deve ter no máximo {max} caracteres")
   public String getAgencia()
   {
      return super.getString("agencia");
   }
   public void setAgencia(String agencia)
   {
      super.put("agencia", agencia);
   }

   @Column(name="CONTA_BANCO", length=15)
   @Size(max=15, message="deve ter no máximo {max} caracteres")
   public String getConta_banco()
   {
      return super.getString("conta_banco");
   }
   public void setConta_banco(String conta_banco)
   {
      super.put("conta_banco", conta_banco);
   }

   @Column(name="NOME", length=100, nullable=false)
   @NotNull
   @Size(max=100, message="deve ter no máximo {max} caracteres")
   public String getNome()
   {
      return super.getString("nome");
   }
   public void setNome(String nome)
   {
      super.put("nome", nome);
   }

   @Column(name="CPF_TITULAR", length=14)
   @Size(max=14, message="deve ter no máximo {max} caracteres")
   public String getCpf_titular()
   {
      return super.getString("cpf_titular");
   }
   public void setCpf_titular(String cpf_titular)
   {
      super.put("cpf_titular", cpf_titular);
   }

   @Column(name="CGC_TITULAR", length=19)
   @Size(max=19, message="deve ter no máximo {max} caracteres")
   public String getCgc_titular()
   {
      return super.getString("cgc_titular");
   }
   public void setCgc_titular(String cgc_titular)
   {
      super.put("cgc_titular", cgc_titular);
   }

   /**
    * Date columns carry no validation annotation, so any java.util.Date or null is accepted. The
    * start and end dates are not checked against each other in this class.
    */
   @Column(name="DTINI_DEB_AUTO", length=23)
   public java.util.Date getDtini_deb_auto()
   {
      return super.getDate("dtini_deb_auto");
   }
   public void setDtini_deb_auto(java.util.Date dtini_deb_auto)
   {
      super.put("dtini_deb_auto", dtini_deb_auto);
   }

   @Column(name="DTFIM_DEB_AUTO", length=23)
   public java.util.Date getDtfim_deb_auto()
   {
      return super.getDate("dtfim_deb_auto");
   }
   public void setDtfim_deb_auto(java.util.Date dtfim_deb_auto)
   {
      super.put("dtfim_deb_auto", dtfim_deb_auto);
   }

   /**
    * Endereco, end_num, end_municipio and cep are the required parts of the address; end_compl and
    * bairro2 may be null.
    */
   @Column(name="ENDERECO", length=50, nullable=false)
   @NotNull
   @Size(max=50, message="deve ter no máximo {max} caracteres")
   public String getEndereco()
   {
      return super.getString("endereco");
   }
   public void setEndereco(String endereco)
   {
      super.put("endereco", endereco);
   }

   @Column(name="END_NUM", length=15, nullable=false)
   @NotNull
   @Size(max=15, message="deve ter no máximo {max} caracteres")
   public String getEnd_num()
   {
      return super.getString("end_num");
   }
   public void setEnd_num(String end_num)
   {
      super.put("end_num", end_num);
   }

   @Column(name="END_COMPL", length=50)
   @Size(max=50, message="deve ter no máximo {max} caracteres")
   public String getEnd_compl()
   {
      return super.getString("end_compl");
   }
   public void setEnd_compl(String end_compl)
   {
      super.put("end_compl", end_compl);
   }

   @Column(name="BAIRRO2", length=50)
   @Size(max=50, message="deve ter no máximo {max} caracteres")
   public String getBairro2()
   {
      return super.getString("bairro2");
   }
   public void setBairro2(String bairro2)
   {
      super.put("bairro2", bairro2);
   }

   @Column(name="END_MUNICIPIO", length=20, nullable=false)
   @NotNull
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getEnd_municipio()
   {
      return super.getString("end_municipio");
   }
   public void setEnd_municipio(String end_municipio)
   {
      super.put("end_municipio", end_municipio);
   }

   @Column(name="CEP", length=9, nullable=false)
   @NotNull
   @Size(max=9, message="deve ter no máximo {max} caracteres")
   public String getCep()
   {
      return super.getString("cep");
   }
   public void setCep(String cep)
   {
      super.put("cep", cep);
   }

   @Column(name="OBS", length=4000)
   @Size(max=4000, message="deve ter no máximo {max} caracteres")
   public String getObs()
   {
      return super.getString("obs");
   }
   public void setObs(String obs)
   {
      super.put("obs", obs);
   }

   /**
    * Same 3-digit bound as banco: values from -999 to 999 pass.
    */
   @Column(name="OPERACAO", precision=3, scale=0)
   @Digits(fraction=0, integer=3)
   public Short getOperacao()
   {
      return super.getShort("operacao");
   }
   public void setOperacao(Short operacao)
   {
      super.put("operacao", operacao);
   }

   /**
    * Dv_agencia, dv_conta and dv_agencia_conta are independent optional strings of up to 15
    * characters. Nothing here derives one from another or from agencia and conta_banco.
    */
   @Column(name="DV_AGENCIA", length=15)
   @Size(max=15, message="deve ter no máximo {max} caracteres")
   public String getDv_agencia()
   {
      return super.getString("dv_agencia");
   }
   public void setDv_agencia(String dv_agencia)
   {
      super.put("dv_agencia", dv_agencia);
   }

   @Column(name="DV_CONTA", length=15)
   @Size(max=15, message="deve ter no máximo {max} caracteres")
   public String getDv_conta()
   {
      return super.getString("dv_conta");
   }
   public void setDv_conta(String dv_conta)
   {
      super.put("dv_conta", dv_conta);
   }

   @Column(name="DV_AGENCIA_CONTA", length=15)
   @Size(max=15, message="deve ter no máximo {max} caracteres")
   public String getDv_agencia_conta()
   {
      return super.getString("dv_agencia_conta");
   }
   public void setDv_agencia_conta(String dv_agencia_conta)
   {
      super.put("dv_agencia_conta", dv_agencia_conta);
   }

   /**
    * Sexo holds at most one character; any longer string fails validation.
    */
   @Column(name="SEXO", length=1)
   @Size(max=1, message="deve ter no máximo {max} caracteres")
   public String getSexo()
   {
      return super.getString("sexo");
   }
   public void setSexo(String sexo)
   {
      super.put("sexo", sexo);
   }

   @Column(name="ESTADO_CIVIL", length=30)
   @Size(max=30, message="deve ter no máximo {max} caracteres")
   public String getEstado_civil()
   {
      return super.getString("estado_civil");
   }
   public void setEstado_civil(String estado_civil)
   {
      super.put("estado_civil", estado_civil);
   }

   @Column(name="DATA_NASC", length=23)
   public java.util.Date getData_nasc()
   {
      return super.getDate("data_nasc");
   }
   public void setData_nasc(java.util.Date data_nasc)
   {
      super.put("data_nasc", data_nasc);
   }

   @Column(name="NOME_PAI", length=50)
   @Size(max=50, message="deve ter no máximo {max} caracteres")
   public String getNome_pai()
   {
      return super.getString("nome_pai");
   }
   public void setNome_pai(String nome_pai)
   {
      super.put("nome_pai", nome_pai);
   }

   @Column(name="NOME_MAE", length=50)
   @Size(max=50, message="deve ter no máximo {max} caracteres")
   public String getNome_mae()
   {
      return super.getString("nome_mae");
   }
   public void setNome_mae(String nome_mae)
   {
      super.put("nome_mae", nome_mae);
   }

   @Column(name="RG_DTEXP", length=23)
   public java.util.Date getRg_dtexp()
   {
      return super.getDate("rg_dtexp");
   }
   public void setRg_dtexp(java.util.Date rg_dtexp)
   {
      super.put("rg_dtexp", rg_dtexp);
   }

   @Column(name="RG_EMISSOR", length=15)
   @Size(max=15, message="deve ter no máximo {max} caracteres")
   public String getRg_emissor()
   {
      return super.getString("rg_emissor");
   }
   public void setRg_emissor(String rg_emissor)
   {
      super.put("rg_emissor", rg_emissor);
   }

   @Column(name="RG_NUM", length=20)
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getRg_num()
   {
      return super.getString("rg_num");
   }
   public void setRg_num(String rg_num)
   {
      super.put("rg_num", rg_num);
   }

   @Column(name="RG_TIPO", length=15)
   @Size(max=15, message="deve ter no máximo {max} caracteres")
   public String getRg_tipo()
   {
      return super.getString("rg_tipo");
   }
   public void setRg_tipo(String rg_tipo)
   {
      super.put("rg_tipo", rg_tipo);
   }

   /**
    * Rg_uf is capped at 2 characters.
    */
   @Column(name="RG_UF", length=2)
   @Size(max=2, message="deve ter no máximo {max} caracteres")
   public String getRg_uf()
   {
      return super.getString("rg_uf");
   }
   public void setRg_uf(String rg_uf)
   {
      super.put("rg_uf", rg_uf);
   }

   @Column(name="FONE", length=30)
   @Size(max=30, message="deve ter no máximo {max} caracteres")
   public String getFone()
   {
      return super.getString("fone");
   }
   public void setFone(String fone)
   {
      super.put("fone", fone);
   }

   @Column(name="CELULAR", length=30)
   @Size(max=30, message="deve ter no máximo {max} caracteres")
   public String getCelular()
   {
      return super.getString("celular");
   }
   public void setCelular(String celular)
   {
      super.put("celular", celular);
   }

   /**
    * Ddd_fone and ddd_celular are stored apart from fone and celular, each up to 30 characters;
    * the class never combines them.
    */
   @Column(name="DDD_FONE", length=30)
   @Size(max=30, message="deve ter no máximo {max} caracteres")
   public String getDdd_fone()
   {
      return super.getString("ddd_fone");
   }
   public void setDdd_fone(String ddd_fone)
   {
      super.put("ddd_fone", ddd_fone);
   }

   @Column(name="DDD_CELULAR", length=30)
   @Size(max=30, message="deve ter no máximo {max} caracteres")
   public String getDdd_celular()
   {
      return super.getString("ddd_celular");
   }
   public void setDdd_celular(String ddd_celular)
   {
      super.put("ddd_celular", ddd_celular);
   }

   @Column(name="PAIS_NASC", length=50)
   @Size(max=50, message="deve ter no máximo {max} caracteres")
   public String getPais_nasc()
   {
      return super.getString("pais_nasc");
   }
   public void setPais_nasc(String pais_nasc)
   {
      super.put("pais_nasc", pais_nasc);
   }

   @Column(name="MUNICIPIO_NASC", length=20)
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getMunicipio_nasc()
   {
      return super.getString("municipio_nasc");
   }
   public void setMunicipio_nasc(String municipio_nasc)
   {
      super.put("municipio_nasc", municipio_nasc);
   }

   @Column(name="NACIONALIDADE", length=50)
   @Size(max=50, message="deve ter no máximo {max} caracteres")
   public String getNacionalidade()
   {
      return super.getString("nacionalidade");
   }
   public void setNacionalidade(String nacionalidade)
   {
      super.put("nacionalidade", nacionalidade);
   }

   @Column(name="PASSAPORTE", length=50)
   @Size(max=50, message="deve ter no máximo {max} caracteres")
   public String getPassaporte()
   {
      return super.getString("passaporte");
   }
   public void setPassaporte(String passaporte)
   {
      super.put("passaporte", passaporte);
   }

   /**
    * E_mail is only length-checked; no format constraint is declared.
    */
   @Column(name="E_MAIL", length=100)
   @Size(max=100, message="deve ter no máximo {max} caracteres")
   public String getE_mail()
   {
      return super.getString("e_mail");
   }
   public void setE_mail(String e_mail)
   {
      super.put("e_mail", e_mail);
   }

   @Transient
   public Serializable getPK()
   {
      // A new id object is built on each call from the current key values, so later setter calls
      // on this entity do not alter an id already returned. Two calls on an unchanged entity give
      // ids that are equal by equals and hashCode, though they are not the same object.
      Ly_candidato_respId pk = new Ly_candidato_respId();

      pk.setConcurso(getConcurso());
      pk.setCandidato(getCandidato());
      pk.setResp(getResp());

      return pk;
   }
}
