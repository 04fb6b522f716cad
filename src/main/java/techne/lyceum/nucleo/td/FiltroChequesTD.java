/*
 * Holds the criteria for a cheque search. One group identifies a cheque by bank, branch, account,
 * series, number and holder; the other selects by responsible party, student, holder, deposit date
 * range, status and an ordering flag. Each constructor first resets every field to null, then
 * fills one group, so the other group stays null. The verificar methods throw LyceumException with
 * a message key when required input is missing, and the caller chooses which checks to run and in
 * what order.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.util.Validacoes;

public class FiltroChequesTD {

  // Banco
  private Short banco;

  // Agencia
  private String agencia;

  // Conta banco
  private String contaBanco;

  // Série
  private String serie;

  // Número
  private String numero;

  // Titular
  private String titular;

  // Código responsável
  private String codResponsavel;

  // Código do aluno
  private String codAluno;

  // Data Inicial para depósito
  private Date dtInicialDeposito;

  // Data final para depósito
  private Date dtFinalDeposito;

  // Situação do cheque
  private SituacaoCheque situacao;

  // Ordena por titular ou não
  private Boolean ordenaPorTitular;


  /**
   * Each constant overrides toString with a display label, so toString and name() differ for
   * a_Depositar, Sem_Fundos and Devolvido2; use name() where the constant identifier itself is
   * needed.
   */
  public enum SituacaoCheque {
    a_Depositar {
      @Override
      public String toString() {
        return "A Depositar";
      }
    },
    Depositado {
      @Override
      public String toString() {
        return "Depositado";
      }
    },
    Compensado {
      @Override
      public String toString() {
        return "Compensado";
      }
    },
    Devolvido {
      @Override
      public String toString() {
        return "Devolvido";
      }
    },
    Reapresentado {
      @Override
      public String toString() {
        return "Reapresentado";
      }
    },
    Sem_Fundos {
      @Override
      public String toString() {
        return "Sem Fundos";
      }
    },
    Cancelado {
      @Override
      public String toString() {
        return "Cancelado";
      }
    },
    Devolvido2 {
      @Override
      public String toString() {
        return "Devolvido 2a vez";
      }
    }
  }

  /**
   * Leaves every criterion null, so all three verificar checks throw until setters fill the
   * filter.
   */
  public FiltroChequesTD() {
    initialize();
  }

  /**
   * Sets each field to null through its setter; the constructors run it before assigning, so any
   * field they skip is null.
   */
  private void initialize() {
    this.setBanco(null);
    this.setAgencia(null);
    this.setContaBanco(null);
    this.setSerie(null);
    this.setNumero(null);
    this.setTitular(null);
    this.setCodResponsavel(null);
    this.setCodAluno(null);
    this.setDtInicialDeposito(null);
    this.setDtFinalDeposito(null);
    this.setSituacao(null);
    this.setOrdenaPorTitular(null);
  }

  /**
   * Fills only the cheque-identification group. codResponsavel, codAluno, both dates, situacao and
   * ordenaPorTitular stay null, so verificarSeInformouSituacao throws for a filter built here
   * unless setSituacao is called.
   */
  public FiltroChequesTD(Short banco, String agencia, String contaBanco, String serie, String numero, String titular) {
    this.initialize();
    this.banco = banco;
    this.agencia = agencia;
    this.contaBanco = contaBanco;
    this.serie = serie;
    this.numero = numero;
    this.titular = titular;
  }

  /**
   * Fills the responsible/student group. titular is the only field shared with the identification
   * group, so verificarSeInformouAlgumParametro passes for a filter built here only when titular
   * is not null or empty.
   */
  public FiltroChequesTD(String responsavel, String codAluno, String titular, Date dtIniDeposito, Date dtFimDeposito, SituacaoCheque situacao,
                         Boolean ordenarPorTitular) {
    this.initialize();
    this.codResponsavel = responsavel;
    this.codAluno = codAluno;
    this.titular = titular;
    this.dtInicialDeposito = dtIniDeposito;
    this.dtFinalDeposito = dtFimDeposito;
    this.situacao = situacao;
    this.ordenaPorTitular = ordenarPorTitular;
  }

  /**
   * Applies the same test as verificarSeInformouBanco but returns a boolean, for callers that
   * branch instead of failing.
   */
  public boolean bancoEstaDefinido() {
    return !Validacoes.ehNullOuVazio(this.getBanco());
  }

  public Short getBanco() {
    return this.banco;
  }

  public void setBanco(Short banco) {
    this.banco = banco;
  }

  public String getAgencia() {
    return this.agencia;
  }

  public void setAgencia(String agencia) {
    this.agencia = agencia;
  }

  public String getContaBanco() {
    return this.contaBanco;
  }

  public void setContaBanco(String contaBanco) {
    this.contaBanco = contaBanco;
  }

  public String getSerie() {
    return this.serie;
  }

  public void setSerie(String serie) {
    this.serie = serie;
  }

  public String getNumero() {
    return this.numero;
  }

  public void setNumero(String numero) {
    this.numero = numero;
  }

  public String getTitular() {
    return this.titular;
  }

  public void setTitular(String titular) {
    this.titular = titular;
  }

  public SituacaoCheque getSituacao() {
    return this.situacao;
  }

  public void setSituacao(SituacaoCheque situacao) {
    this.situacao = situacao;
  }

  public String getCodResponsavel() {
    return this.codResponsavel;
  }

  public void setCodResponsavel(String codResponsavel) {
    this.codResponsavel = codResponsavel;
  }

  public String getCodAluno() {
    return this.codAluno;
  }

  public void setCodAluno(String codAluno) {
    this.codAluno = codAluno;
  }

  public Date getDtInicialDeposito() {
    return this.dtInicialDeposito;
  }

  public void setDtInicialDeposito(Date dtInicialDeposito) {
    this.dtInicialDeposito = dtInicialDeposito;
  }

  public Date getDtFinalDeposito() {
    return this.dtFinalDeposito;
  }

  public void setDtFinalDeposito(Date dtFinalDeposito) {
    this.dtFinalDeposito = dtFinalDeposito;
  }

  public Boolean getOrdenaPorTitular() {
    return this.ordenaPorTitular;
  }

  public void setOrdenaPorTitular(Boolean ordenaPorTitular) {
    this.ordenaPorTitular = ordenaPorTitular;
  }

  /**
   * Throws when banco is null or counts as empty under Validacoes.ehNullOuVazio.
   */
  public void verificarSeInformouBanco() {
    if(Validacoes.ehNullOuVazio(this.getBanco())) {
      throw new LyceumException(Mensagem.get(
          "secretaria.financeiro.consulta.cheque.filtro.banco.nao.informado"
      ));
    }
  }

  public void verificarSeInformouAlgumParametro() {
    // Throws only when all six identification fields are empty; one filled field is enough to
    // pass, for example a filter with only numero set. The responsible, student, date, status and
    // ordering fields are not considered here.
    if(Validacoes.ehNullOuVazio(this.getBanco()) &&
       Validacoes.ehNullOuVazio(this.getAgencia()) &&
       Validacoes.ehNullOuVazio(this.getContaBanco()) &&
       Validacoes.ehNullOuVazio(this.getSerie()) &&
       Validacoes.ehNullOuVazio(this.getNumero()) &&
       Validacoes.ehNullOuVazio(this.getTitular())) {
      throw new LyceumException(Mensagem.get(
          "secretaria.financeiro.consulta.cheque.filtro.nenhum.parametro.informado"
      ));
    }
  }

  /**
   * Rejects a filter with no status, so a filter passes only after the second constructor or
   * setSituacao supplies one.
   */
  public void verificarSeInformouSituacao() {
    if(Validacoes.ehNullOuVazio(this.getSituacao())) {
      throw new LyceumException(Mensagem.get(
          "secretaria.financeiro.consulta.cheque.filtro.situacao.nao.informada"
      ));
    }
  }
}
