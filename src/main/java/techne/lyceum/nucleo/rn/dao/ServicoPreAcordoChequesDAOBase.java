/*
 * Holds the table name, column metadata, default error texts, field checks and stored-procedure
 * calls for rows of LY_PRE_ACORDO_CHEQUES, as an abstract base over ServicoDAO typed to
 * Ly_pre_acordo_cheques. The overridden hooks validarCampos, validarPrimaryKey and
 * validarForeignKey run when the ServicoDAO flow calls them, and each reports a failure by
 * throwing LyceumException with a text from getErrorMessage. Field checks run null tests before
 * length tests, and the key and link checks ask the repository whether matching rows exist. Each
 * execute method calls a procedure named after the table only when existeEP reports it, sends the
 * nineteen columns in one fixed order behind an error slot, and returns that slot's text. Some of
 * those methods also copy the procedure's output values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cheques;

/**
 * Every entity-typed hook below works on Ly_pre_acordo_cheques through the generic parameter; the
 * class is abstract, so instances exist only as subclasses.
 */
public abstract class ServicoPreAcordoChequesDAOBase extends ServicoDAO<Ly_pre_acordo_cheques> {

  /**
   * The same table name is also spelled out inside every stored-procedure name in the execute
   * methods, so a change here does not carry over to those calls and both must be kept in step by
   * hand.
   */
  public String getTabela() {
    return "LY_PRE_ACORDO_CHEQUES";
  }
  
  /**
   * Builds a new list of nineteen descriptors, one DataMap per column with the keys nomeColuna,
   * tipoColuna and tamanhoColuna. The list order is the order of parameters 2 to 20 in the
   * procedure calls, and the sizes are the limits that validarTamanhoCampos applies: for example
   * AGENCIA has size 15 here and a length above 15 is rejected there.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<>();

    DataMap banco = new DataMap();
    banco.put("nomeColuna", "BANCO");
    banco.put("tipoColuna", "T_NUMERO_PEQUENO");
    // Size 3 matches the check on the text form of banco: 999 passes and 1000, which has four
    // characters, fails.
    banco.put("tamanhoColuna", 3);
    listaColunas.add(banco);

    DataMap agencia = new DataMap();
    agencia.put("nomeColuna", "AGENCIA");
    agencia.put("tipoColuna", "T_ALFASMALL");
    agencia.put("tamanhoColuna", 15);
    listaColunas.add(agencia);

    DataMap conta_banco = new DataMap();
    conta_banco.put("nomeColuna", "CONTA_BANCO");
    conta_banco.put("tipoColuna", "T_ALFASMALL");
    conta_banco.put("tamanhoColuna", 15);
    listaColunas.add(conta_banco);

    DataMap serie = new DataMap();
    serie.put("nomeColuna", "SERIE");
    serie.put("tipoColuna", "varchar");
    // SERIE and NUMERO are plain varchar of size 10, and both are among the required fields in
    // validarNull.
    serie.put("tamanhoColuna", 10);
    listaColunas.add(serie);

    DataMap numero = new DataMap();
    numero.put("nomeColuna", "NUMERO");
    numero.put("tipoColuna", "varchar");
    numero.put("tamanhoColuna", 10);
    listaColunas.add(numero);

    DataMap pre_acordo = new DataMap();
    pre_acordo.put("nomeColuna", "PRE_ACORDO");
    pre_acordo.put("tipoColuna", "T_NUMERO");
    // PRE_ACORDO and PARCELA, both size 10, together form the reference that the cobranca link
    // check looks up.
    pre_acordo.put("tamanhoColuna", 10);
    listaColunas.add(pre_acordo);

    DataMap parcela = new DataMap();
    parcela.put("nomeColuna", "PARCELA");
    parcela.put("tipoColuna", "T_NUMERO");
    parcela.put("tamanhoColuna", 10);
    listaColunas.add(parcela);

    DataMap resp = new DataMap();
    resp.put("nomeColuna", "RESP");
    resp.put("tipoColuna", "T_CODIGO");
    resp.put("tamanhoColuna", 20);
    listaColunas.add(resp);

    DataMap valor = new DataMap();
    valor.put("nomeColuna", "VALOR");
    valor.put("tipoColuna", "T_DECIMAL_MEDIO");
    // For VALOR the size 10 counts significant digits after rounding to two decimals, not
    // characters; see the precision test in validarTamanhoCampos.
    valor.put("tamanhoColuna", 10);
    listaColunas.add(valor);

    DataMap dt_receb = new DataMap();
    dt_receb.put("nomeColuna", "DT_RECEB");
    dt_receb.put("tipoColuna", "T_DATA");
    // Both date columns carry size 23; validation gives dates only a null test and no length test.
    dt_receb.put("tamanhoColuna", 23);
    listaColunas.add(dt_receb);

    DataMap dt_prev_dep = new DataMap();
    dt_prev_dep.put("nomeColuna", "DT_PREV_DEP");
    dt_prev_dep.put("tipoColuna", "T_DATA");
    dt_prev_dep.put("tamanhoColuna", 23);
    listaColunas.add(dt_prev_dep);

    DataMap titular = new DataMap();
    titular.put("nomeColuna", "TITULAR");
    titular.put("tipoColuna", "T_ALFAMEDIUM");
    titular.put("tamanhoColuna", 50);
    listaColunas.add(titular);

    DataMap cpf_titular = new DataMap();
    cpf_titular.put("nomeColuna", "CPF_TITULAR");
    cpf_titular.put("tipoColuna", "T_CPF");
    // CPF_TITULAR (14) and CGC_TITULAR (19) are optional and are only checked for length, not for
    // format.
    cpf_titular.put("tamanhoColuna", 14);
    listaColunas.add(cpf_titular);

    DataMap cgc_titular = new DataMap();
    cgc_titular.put("nomeColuna", "CGC_TITULAR");
    cgc_titular.put("tipoColuna", "T_CGC");
    cgc_titular.put("tamanhoColuna", 19);
    listaColunas.add(cgc_titular);

    DataMap cmc7 = new DataMap();
    cmc7.put("nomeColuna", "CMC7");
    cmc7.put("tipoColuna", "varchar");
    // CMC7 allows up to 34 characters and may be null.
    cmc7.put("tamanhoColuna", 34);
    listaColunas.add(cmc7);

    DataMap camara = new DataMap();
    camara.put("nomeColuna", "CAMARA");
    camara.put("tipoColuna", "T_NUMERO_PEQUENO");
    camara.put("tamanhoColuna", 3);
    listaColunas.add(camara);

    // C1, C2 and C3 are single-character varchar columns; each may be null or empty but never
    // longer than one character.
    DataMap c1 = new DataMap();
    c1.put("nomeColuna", "C1");
    c1.put("tipoColuna", "varchar");
    c1.put("tamanhoColuna", 1);
    listaColunas.add(c1);

    DataMap c2 = new DataMap();
    c2.put("nomeColuna", "C2");
    c2.put("tipoColuna", "varchar");
    c2.put("tamanhoColuna", 1);
    listaColunas.add(c2);

    DataMap c3 = new DataMap();
    c3.put("nomeColuna", "C3");
    c3.put("tipoColuna", "varchar");
    c3.put("tamanhoColuna", 1);
    listaColunas.add(c3);

    // A new list is made on each call, so a caller that changes it does not affect later calls.
    return listaColunas;
  }

  
  /**
   * getErrorMessage.
   *
   * @param chave
   * @return String
   */
  public String getErrorMessage(String chave) {

    // Mensagens default
    String mensagemDefault = "";

    // Each known key maps to a fixed default text. Matching uses chave.equals, so a null chave
    // throws NullPointerException at this first test.
    if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.banco.nao.informado")) {
      mensagemDefault = "Campo banco não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.banco.nao.permitido")) {
      mensagemDefault = "Tamanho do campo banco não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.agencia.nao.informado")) {
      mensagemDefault = "Campo agencia não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.agencia.nao.permitido")) {
      mensagemDefault = "Tamanho do campo agencia não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.conta_banco.nao.informado")) {
      mensagemDefault = "Campo conta_banco não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
      mensagemDefault = "Tamanho do campo conta_banco não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.serie.nao.informado")) {
      mensagemDefault = "Campo serie não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.serie.nao.permitido")) {
      mensagemDefault = "Tamanho do campo serie não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.numero.nao.informado")) {
      mensagemDefault = "Campo numero não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.numero.nao.permitido")) {
      mensagemDefault = "Tamanho do campo numero não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.pre_acordo.nao.informado")) {
      mensagemDefault = "Campo pre_acordo não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.pre_acordo.nao.permitido")) {
      mensagemDefault = "Tamanho do campo pre_acordo não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.parcela.nao.informado")) {
      mensagemDefault = "Campo parcela não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.parcela.nao.permitido")) {
      mensagemDefault = "Tamanho do campo parcela não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.resp.nao.permitido")) {
      mensagemDefault = "Tamanho do campo resp não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.valor.nao.informado")) {
      mensagemDefault = "Campo valor não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.valor.nao.permitido")) {
      mensagemDefault = "Tamanho do campo valor não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.precisao.campo.valor.nao.permitido")) {
      mensagemDefault = "Precisão do campo valor não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.dt_receb.nao.informado")) {
      mensagemDefault = "Campo dt_receb não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.campo.dt_prev_dep.nao.informado")) {
      mensagemDefault = "Campo dt_prev_dep não informado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.titular.nao.permitido")) {
      mensagemDefault = "Tamanho do campo titular não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.cpf_titular.nao.permitido")) {
      mensagemDefault = "Tamanho do campo cpf_titular não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.cgc_titular.nao.permitido")) {
      mensagemDefault = "Tamanho do campo cgc_titular não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.cmc7.nao.permitido")) {
      mensagemDefault = "Tamanho do campo cmc7 não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.camara.nao.permitido")) {
      mensagemDefault = "Tamanho do campo camara não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.c1.nao.permitido")) {
      mensagemDefault = "Tamanho do campo c1 não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.c2.nao.permitido")) {
      mensagemDefault = "Tamanho do campo c2 não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.c3.nao.permitido")) {
      mensagemDefault = "Tamanho do campo c3 não permitido.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.preacordocheques.nao.cadastrado")) {
      mensagemDefault = "PreAcordoCheques não cadastrado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.preacordocheques.ja.cadastrado")) {
      mensagemDefault = "PreAcordoCheques já cadastrado.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.insercao.nao.permitida.nao.existe.preacordocobranca.associado.a.preacordocheques")) {
      mensagemDefault = "Inserção não permitida: não existe PreAcordoCobranca associado a PreAcordoCheques.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.alteracao.nao.permitida.nao.existe.preacordocobranca.associado.a.preacordocheques")) {
      mensagemDefault = "Alteração não permitida: não existe PreAcordoCobranca associado a PreAcordoCheques.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.preacordocheques")) {
      mensagemDefault = "Inserção não permitida: não existe RespFinan associado a PreAcordoCheques.";
    } else if (chave.equals("lyceum.ly_pre_acordo_cheques.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.preacordocheques")) {
      mensagemDefault = "Alteração não permitida: não existe RespFinan associado a PreAcordoCheques.";
    } else {
      // An unknown key comes back unchanged and skips the MensagemLyceum lookup, so the raw key
      // itself becomes the exception text.
      return chave;
    }

    // Recuperar a mensagem internacionalizada pela chave
    // Senão, recuperar a mensagem default
    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : mensagemDefault;

  }

/* ######################## INICIO METODOS DE VALIDACOES ########################  */

  /**
   * validarNull.
   *
   * @param entidade
   */
  protected void validarNull(Ly_pre_acordo_cheques entidade, boolean validaIdentity) {

    // Tests ten required fields in a fixed order and throws on the first one that fails the
    // Validacoes.ehNullOuVazio check, so only the earliest missing field is named. resp, titular,
    // cpf_titular, cgc_titular, cmc7, camara and c1 to c3 are not tested here and may be null.
    if (Validacoes.ehNullOuVazio(entidade.getBanco())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.banco.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getAgencia())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.agencia.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getConta_banco())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.conta_banco.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.serie.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getNumero())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.numero.nao.informado"));
    }
    // pre_acordo and parcela must both be present, which also means the cobranca link check never
    // takes its null shortcut for a row that passed this method.
    if (Validacoes.ehNullOuVazio(entidade.getPre_acordo())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.pre_acordo.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getParcela())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.parcela.nao.informado"));
    }
    // valor goes through the same check as the other fields; its size rule is applied afterwards
    // in validarTamanhoCampos.
    if (Validacoes.ehNullOuVazio(entidade.getValor())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.valor.nao.informado"));
    }
    // Both dates are required, but no order between them is enforced.
    if (Validacoes.ehNullOuVazio(entidade.getDt_receb())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.dt_receb.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getDt_prev_dep())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.campo.dt_prev_dep.nao.informado"));
    }

  }

  /**
   * validarTamanhoCampos.
   *
   * @param entidade
   */
  protected void validarTamanhoCampos(Ly_pre_acordo_cheques entidade) {

    // Every test here skips null, so absent optional fields pass; required fields are caught
    // earlier because validarCampos runs validarNull first. Numeric fields are measured by the
    // length of their decimal text: banco 1000 becomes "1000", four characters, and is rejected.
    if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.banco.nao.permitido"));
    }
    // String length counts Java chars, so the limit is in characters, not in bytes.
    if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.agencia.nao.permitido"));
    }
    if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.conta_banco.nao.permitido"));
    }
    if (entidade.getSerie() != null && entidade.getSerie().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.serie.nao.permitido"));
    }
    if (entidade.getNumero() != null && entidade.getNumero().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.numero.nao.permitido"));
    }
    // Ten characters allow 9999999999 and reject 10000000000; a minus sign counts as a character
    // too, so -999999999 is the lowest ten-character negative.
    if (entidade.getPre_acordo() != null && entidade.getPre_acordo().toString().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.pre_acordo.nao.permitido"));
    }
    if (entidade.getParcela() != null && entidade.getParcela().toString().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.parcela.nao.permitido"));
    }
    // resp is optional but, when present, must fit in 20 characters; its existence is checked
    // separately in validarForeignKeyFkLyPreAcCheqLyResp.
    if (entidade.getResp() != null && entidade.getResp().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.resp.nao.permitido"));
    }
    BigDecimal number;
    number = entidade.getValor();
    // Rounds valor to two decimals with HALF_UP, drops trailing zeros, then counts significant
    // digits. 12345678.905 becomes 12345678.91, precision 10, and passes. 1234567890.456 becomes
    // 1234567890.46, precision 12, and fails. 100.00 becomes 1E+2, precision 1. The entity's own
    // value is not changed.
    if (!Validacoes.ehNullOuVazio(number)) {
      number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
      if (number != null && number.precision() > 10) {
        throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.valor.nao.permitido"));
      }
    }
    // The remaining tests are plain length limits on optional text fields.
    if (entidade.getTitular() != null && entidade.getTitular().length() > 50) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.titular.nao.permitido"));
    }
    if (entidade.getCpf_titular() != null && entidade.getCpf_titular().length() > 14) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.cpf_titular.nao.permitido"));
    }
    if (entidade.getCgc_titular() != null && entidade.getCgc_titular().length() > 19) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.cgc_titular.nao.permitido"));
    }
    if (entidade.getCmc7() != null && entidade.getCmc7().length() > 34) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.cmc7.nao.permitido"));
    }
    // camara uses the same text-length rule as banco, so at most three characters.
    if (entidade.getCamara() != null && entidade.getCamara().toString().length() > 3) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.camara.nao.permitido"));
    }
    // An empty string passes the one-character limit for c1, c2 and c3.
    if (entidade.getC1() != null && entidade.getC1().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.c1.nao.permitido"));
    }
    if (entidade.getC2() != null && entidade.getC2().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.c2.nao.permitido"));
    }
    if (entidade.getC3() != null && entidade.getC3().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.tamanho.campo.c3.nao.permitido"));
    }

  }

  /**
   * validarCampos.
   *
   * @param entidadeVelha
   * @param entidadeNova
   * @param operacao
   */
  @Override
  protected void validarCampos(Ly_pre_acordo_cheques entidadeVelha, Ly_pre_acordo_cheques entidadeNova, OperacaoDAO operacao) {
    // Chooses which state to check: the new entity on insertion, the old one on removal, and on
    // update the new one first and then the old, so an update fails on bad new values before the
    // old ones are looked at. Nulls are always tested before lengths, which is why
    // validarTamanhoCampos may skip nulls without letting a required field through. Any other
    // operation value checks nothing.
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
   * validarPrimaryKey.
   *
   * @param entidadeVelha
   * @param entidadeNova
   * @param operacao
   */
  @Override
  protected void validarPrimaryKey(Ly_pre_acordo_cheques entidadeVelha, Ly_pre_acordo_cheques entidadeNova, OperacaoDAO operacao) {

    // A removal needs a non-null key that exists in the repository; a null key fails with the same
    // not-registered message as an unknown one.
    if (operacao == OperacaoDAO.REMOCAO) {
      if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_pre_acordo_cheques.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.preacordocheques.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // On update a null new key skips the test; otherwise the new key must already exist, so an
      // update that moves the row to a key not yet in the table is rejected.
      if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_pre_acordo_cheques.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.preacordocheques.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      // On insertion the key must not exist yet; a null key is not tested here.
      if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_pre_acordo_cheques.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro.preacordocheques.ja.cadastrado"));
      }
    }

  }

  /**
   * validarForeignKeyFkLyPreAcCheqCob.
   *
   * @param entidadeVelha
   * @param entidadeNova
   * @param operacao
   */
  protected void validarForeignKeyFkLyPreAcCheqCob(Ly_pre_acordo_cheques entidadeVelha, Ly_pre_acordo_cheques entidadeNova, OperacaoDAO operacao) {

    // Only insertion and update reach the query; a removal never checks this link.
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // If either half of the reference is null, the row has no link to check and passes. On
      // update, when both parcela and pre_acordo equal the old values the link is taken as already
      // valid and no query runs; that comparison reads entidadeVelha, so it must not be null on
      // update.
      if (entidadeNova.getParcela() == null || entidadeNova.getPre_acordo() == null) {
        return;
      } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getParcela().equals(entidadeVelha.getParcela())
          && entidadeNova.getPre_acordo().equals(entidadeVelha.getPre_acordo())) {
        return;
      }
      // Existence query with named parameters; only whether a row comes back matters, so it
      // selects the constant 1.
      String query = " SELECT DISTINCT 1 "
          + "FROM LY_PRE_ACORDO_COBRANCA "
          + "WHERE  LY_PRE_ACORDO_COBRANCA.PARCELA = :parcela "
          + " "
          + "AND  LY_PRE_ACORDO_COBRANCA.PRE_ACORDO = :pre_acordo ";
      // The map keys must match :parcela and :pre_acordo in the query text, and the values are
      // passed as parameters rather than joined into the SQL.
      Map<String, Object> params = new HashMap<>();
      params.put("parcela", entidadeNova.getParcela());
      params.put("pre_acordo", entidadeNova.getPre_acordo());
      // The message key is built from operacao's text in lower case. It hits the insercao or
      // alteracao entries in getErrorMessage only when that text lowercases to those words;
      // otherwise the raw key becomes the message.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.preacordocobranca.associado.a.preacordocheques"));
      }
    }

  }

  /**
   * validarForeignKeyFkLyPreAcCheqLyResp.
   *
   * @param entidadeVelha
   * @param entidadeNova
   * @param operacao
   */
  protected void validarForeignKeyFkLyPreAcCheqLyResp(Ly_pre_acordo_cheques entidadeVelha, Ly_pre_acordo_cheques entidadeNova, OperacaoDAO operacao) {

    // Same pattern as the cobranca check for the single resp column: removal is not checked, and a
    // null resp passes because resp is optional.
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getResp() == null) {
        return;
      } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getResp().equals(entidadeVelha.getResp())) {
        return;
      }
      // Looks up resp in LY_RESP_FINAN; one matching row is enough.
      String query = " SELECT DISTINCT 1 "
          + "FROM LY_RESP_FINAN "
          + "WHERE  LY_RESP_FINAN.RESP = :resp ";
      Map<String, Object> params = new HashMap<>();
      params.put("resp", entidadeNova.getResp());
      // The failure key follows the same lower-case operation rule as in the cobranca check.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.respfinan.associado.a.preacordocheques"));
      }
    }

  }

  /**
   * validarForeignKey.
   *
   * @param entidadeVelha
   * @param entidadeNova
   * @param operacao
   */
  @Override
  protected void validarForeignKey(Ly_pre_acordo_cheques entidadeVelha, Ly_pre_acordo_cheques entidadeNova, OperacaoDAO operacao) {
    // The cobranca check runs first, so when both links are missing the error names
    // PreAcordoCobranca and the resp lookup never runs.
    validarForeignKeyFkLyPreAcCheqCob(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyFkLyPreAcCheqLyResp(entidadeVelha, entidadeNova, operacao);
  }

/* ######################## FIM METODOS DE VALIDACAO ########################  */

/* ######################## INICIO METODOS EXECUTE_EP ########################  */

  /**
   * executePrI.
   *
   * @param entidade
   * @return stringerro
   */
  @Override
  protected String executePrI(Ly_pre_acordo_cheques entidade) {
    // When existeEP reports the procedure as missing, this returns null without touching the
    // database, so callers see null rather than an empty string in that case.
    if (!existeEP("a_APrI_LY_PRE_ACORDO_CHEQUES")) {
      return null;
    }
    // The connection comes from the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Twenty placeholders: slot 1 carries the error text and slots 2 to 20 carry the nineteen
    // columns in getDefinicaoColunas order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PRE_ACORDO_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // Slot 1 starts as SQL NULL and is registered as an output below, which gives the procedure
      // a place to return a message.
      stmt.setString(1, null);
      // Numeric columns are sent as BigDecimal, and a null value stays SQL NULL instead of
      // becoming 0.
      stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
      stmt.setString(3, entidade.getAgencia());
      stmt.setString(4, entidade.getConta_banco());
      stmt.setString(5, entidade.getSerie());
      stmt.setString(6, entidade.getNumero());
      stmt.setBigDecimal(7, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo()) : null);
      stmt.setBigDecimal(8, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
      stmt.setString(9, entidade.getResp());
      stmt.setBigDecimal(10, entidade.getValor());
      // Dates go through their millisecond value into a Timestamp, so the time of day is kept.
      stmt.setTimestamp(11, entidade.getDt_receb() != null ? new java.sql.Timestamp(entidade.getDt_receb().getTime()) : null);
      stmt.setTimestamp(12, entidade.getDt_prev_dep() != null ? new java.sql.Timestamp(entidade.getDt_prev_dep().getTime()) : null);
      stmt.setString(13, entidade.getTitular());
      stmt.setString(14, entidade.getCpf_titular());
      stmt.setString(15, entidade.getCgc_titular());
      stmt.setString(16, entidade.getCmc7());
      stmt.setBigDecimal(17, entidade.getCamara() != null ? new BigDecimal(entidade.getCamara()) : null);
      stmt.setString(18, entidade.getC1());
      stmt.setString(19, entidade.getC2());
      stmt.setString(20, entidade.getC3());
      // Registering slots 2 to 20 as outputs makes them in/out parameters; each registered JDBC
      // type matches the kind of value set above.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
      // Output values can only be read after execute, so the getters below must stay after this
      // call.
      stmt.execute();
      // Whatever the procedure left in slot 1, possibly null, is the method's return value once
      // the entity has been refreshed.
      erro = stmt.getString(1);
      // Parameters 2 to 20 were all registered as outputs, so whatever the procedure leaves in them
      // replaces the entity's values. getShort and getLong return 0 for SQL NULL, so a null banco,
      // pre_acordo or parcela comes back as 0; camara keeps null.
      entidade.setBanco(stmt.getShort(2));
      entidade.setAgencia(stmt.getString(3));
      entidade.setConta_banco(stmt.getString(4));
      entidade.setSerie(stmt.getString(5));
      entidade.setNumero(stmt.getString(6));
      entidade.setPre_acordo(stmt.getLong(7));
      entidade.setParcela(stmt.getLong(8));
      entidade.setResp(stmt.getString(9));
      entidade.setValor(stmt.getBigDecimal(10));
      entidade.setDt_receb(stmt.getTimestamp(11));
      entidade.setDt_prev_dep(stmt.getTimestamp(12));
      entidade.setTitular(stmt.getString(13));
      entidade.setCpf_titular(stmt.getString(14));
      entidade.setCgc_titular(stmt.getString(15));
      entidade.setCmc7(stmt.getString(16));
      entidade.setCamara(stmt.getObject(17) == null ? null : stmt.getShort(17));
      entidade.setC1(stmt.getString(18));
      entidade.setC2(stmt.getString(19));
      entidade.setC3(stmt.getString(20));
      return erro;
    } catch (SQLException e) {
      // Any SQLException, whatever its error code, becomes a TechneApplicationException that
      // carries only the message text; the SQL state, code and cause are not passed along.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * executePoI.
   *
   * @param entidade
   * @return stringerro
   */
  @Override
  protected String executePoI(Ly_pre_acordo_cheques entidade) {
    // Same slot layout as executePrI, but only slot 1 is an output, so changes the procedure makes
    // to slots 2 to 20 are not read back and the entity stays as it was passed in.
    if (!existeEP("a_APoI_LY_PRE_ACORDO_CHEQUES")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PRE_ACORDO_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // The values are bound exactly as in executePrI, so both procedures receive the row in the
      // same form.
      stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
      stmt.setString(3, entidade.getAgencia());
      stmt.setString(4, entidade.getConta_banco());
      stmt.setString(5, entidade.getSerie());
      stmt.setString(6, entidade.getNumero());
      stmt.setBigDecimal(7, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo()) : null);
      stmt.setBigDecimal(8, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
      stmt.setString(9, entidade.getResp());
      stmt.setBigDecimal(10, entidade.getValor());
      stmt.setTimestamp(11, entidade.getDt_receb() != null ? new java.sql.Timestamp(entidade.getDt_receb().getTime()) : null);
      stmt.setTimestamp(12, entidade.getDt_prev_dep() != null ? new java.sql.Timestamp(entidade.getDt_prev_dep().getTime()) : null);
      stmt.setString(13, entidade.getTitular());
      stmt.setString(14, entidade.getCpf_titular());
      stmt.setString(15, entidade.getCgc_titular());
      stmt.setString(16, entidade.getCmc7());
      stmt.setBigDecimal(17, entidade.getCamara() != null ? new BigDecimal(entidade.getCamara()) : null);
      stmt.setString(18, entidade.getC1());
      stmt.setString(19, entidade.getC2());
      stmt.setString(20, entidade.getC3());
      // Only the error slot is registered, so reading any other slot after execute is not
      // supported by this setup.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      // Errors are wrapped the same way as in executePrI.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * executePrU.
   *
   * @param entidadeNova
   * @param entidadeVelha
   * @return stringerro
   */
  @Override
  protected String executePrU(Ly_pre_acordo_cheques entidadeNova, Ly_pre_acordo_cheques entidadeVelha) {
    // Calls the update procedure with 39 slots: the error in slot 1, the old row in slots 2 to 20
    // and the new row in slots 21 to 39; a missing procedure returns null.
    if (!existeEP("a_APrU_LY_PRE_ACORDO_CHEQUES")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // 39 placeholders are 1 error slot plus two rows of 19 columns each.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PRE_ACORDO_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // The old values go first and are input only, because none of slots 2 to 20 is registered as
      // an output, so the procedure cannot change entidadeVelha.
      stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
      stmt.setString(3, entidadeVelha.getAgencia());
      stmt.setString(4, entidadeVelha.getConta_banco());
      stmt.setString(5, entidadeVelha.getSerie());
      stmt.setString(6, entidadeVelha.getNumero());
      stmt.setBigDecimal(7, entidadeVelha.getPre_acordo() != null ? new BigDecimal(entidadeVelha.getPre_acordo()) : null);
      stmt.setBigDecimal(8, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela()) : null);
      stmt.setString(9, entidadeVelha.getResp());
      stmt.setBigDecimal(10, entidadeVelha.getValor());
      stmt.setTimestamp(11, entidadeVelha.getDt_receb() != null ? new java.sql.Timestamp(entidadeVelha.getDt_receb().getTime()) : null);
      stmt.setTimestamp(12, entidadeVelha.getDt_prev_dep() != null ? new java.sql.Timestamp(entidadeVelha.getDt_prev_dep().getTime()) : null);
      stmt.setString(13, entidadeVelha.getTitular());
      stmt.setString(14, entidadeVelha.getCpf_titular());
      stmt.setString(15, entidadeVelha.getCgc_titular());
      stmt.setString(16, entidadeVelha.getCmc7());
      stmt.setBigDecimal(17, entidadeVelha.getCamara() != null ? new BigDecimal(entidadeVelha.getCamara()) : null);
      stmt.setString(18, entidadeVelha.getC1());
      stmt.setString(19, entidadeVelha.getC2());
      stmt.setString(20, entidadeVelha.getC3());
      // The new values start at slot 21 in the same column order, each offset by 19 from its old
      // counterpart: banco 2 and 21, camara 17 and 36.
      stmt.setBigDecimal(21, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
      stmt.setString(22, entidadeNova.getAgencia());
      stmt.setString(23, entidadeNova.getConta_banco());
      stmt.setString(24, entidadeNova.getSerie());
      stmt.setString(25, entidadeNova.getNumero());
      stmt.setBigDecimal(26, entidadeNova.getPre_acordo() != null ? new BigDecimal(entidadeNova.getPre_acordo()) : null);
      stmt.setBigDecimal(27, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela()) : null);
      stmt.setString(28, entidadeNova.getResp());
      stmt.setBigDecimal(29, entidadeNova.getValor());
      stmt.setTimestamp(30, entidadeNova.getDt_receb() != null ? new java.sql.Timestamp(entidadeNova.getDt_receb().getTime()) : null);
      stmt.setTimestamp(31, entidadeNova.getDt_prev_dep() != null ? new java.sql.Timestamp(entidadeNova.getDt_prev_dep().getTime()) : null);
      stmt.setString(32, entidadeNova.getTitular());
      stmt.setString(33, entidadeNova.getCpf_titular());
      stmt.setString(34, entidadeNova.getCgc_titular());
      stmt.setString(35, entidadeNova.getCmc7());
      stmt.setBigDecimal(36, entidadeNova.getCamara() != null ? new BigDecimal(entidadeNova.getCamara()) : null);
      stmt.setString(37, entidadeNova.getC1());
      stmt.setString(38, entidadeNova.getC2());
      stmt.setString(39, entidadeNova.getC3());
      // Besides slot 1, only slots 21 to 39 are outputs, so the procedure may rewrite the new row
      // but not the old one.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(27, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(29, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(30, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(31, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(36, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // Values left in 21 to 39 overwrite entidadeNova. As in the insert call, NULL in banco,
      // pre_acordo or parcela comes back as 0 and camara keeps null.
      entidadeNova.setBanco(stmt.getShort(21));
      entidadeNova.setAgencia(stmt.getString(22));
      entidadeNova.setConta_banco(stmt.getString(23));
      entidadeNova.setSerie(stmt.getString(24));
      entidadeNova.setNumero(stmt.getString(25));
      entidadeNova.setPre_acordo(stmt.getLong(26));
      entidadeNova.setParcela(stmt.getLong(27));
      entidadeNova.setResp(stmt.getString(28));
      entidadeNova.setValor(stmt.getBigDecimal(29));
      entidadeNova.setDt_receb(stmt.getTimestamp(30));
      entidadeNova.setDt_prev_dep(stmt.getTimestamp(31));
      entidadeNova.setTitular(stmt.getString(32));
      entidadeNova.setCpf_titular(stmt.getString(33));
      entidadeNova.setCgc_titular(stmt.getString(34));
      entidadeNova.setCmc7(stmt.getString(35));
      entidadeNova.setCamara(stmt.getObject(36) == null ? null : stmt.getShort(36));
      entidadeNova.setC1(stmt.getString(37));
      entidadeNova.setC2(stmt.getString(38));
      entidadeNova.setC3(stmt.getString(39));
      return erro;
    } catch (SQLException e) {
      // Errors are wrapped the same way as in executePrI.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * executePoU.
   *
   * @param entidadeNova
   * @param entidadeVelha
   * @return stringerro
   */
  @Override
  protected String executePoU(Ly_pre_acordo_cheques entidadeNova, Ly_pre_acordo_cheques entidadeVelha) {
    // Same 39-slot layout as executePrU, but only slot 1 is an output, so neither entity is
    // modified by this call.
    if (!existeEP("a_APoU_LY_PRE_ACORDO_CHEQUES")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PRE_ACORDO_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // Old row in slots 2 to 20, as in executePrU.
      stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
      stmt.setString(3, entidadeVelha.getAgencia());
      stmt.setString(4, entidadeVelha.getConta_banco());
      stmt.setString(5, entidadeVelha.getSerie());
      stmt.setString(6, entidadeVelha.getNumero());
      stmt.setBigDecimal(7, entidadeVelha.getPre_acordo() != null ? new BigDecimal(entidadeVelha.getPre_acordo()) : null);
      stmt.setBigDecimal(8, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela()) : null);
      stmt.setString(9, entidadeVelha.getResp());
      stmt.setBigDecimal(10, entidadeVelha.getValor());
      stmt.setTimestamp(11, entidadeVelha.getDt_receb() != null ? new java.sql.Timestamp(entidadeVelha.getDt_receb().getTime()) : null);
      stmt.setTimestamp(12, entidadeVelha.getDt_prev_dep() != null ? new java.sql.Timestamp(entidadeVelha.getDt_prev_dep().getTime()) : null);
      stmt.setString(13, entidadeVelha.getTitular());
      stmt.setString(14, entidadeVelha.getCpf_titular());
      stmt.setString(15, entidadeVelha.getCgc_titular());
      stmt.setString(16, entidadeVelha.getCmc7());
      stmt.setBigDecimal(17, entidadeVelha.getCamara() != null ? new BigDecimal(entidadeVelha.getCamara()) : null);
      stmt.setString(18, entidadeVelha.getC1());
      stmt.setString(19, entidadeVelha.getC2());
      stmt.setString(20, entidadeVelha.getC3());
      // New row in slots 21 to 39, as in executePrU.
      stmt.setBigDecimal(21, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
      stmt.setString(22, entidadeNova.getAgencia());
      stmt.setString(23, entidadeNova.getConta_banco());
      stmt.setString(24, entidadeNova.getSerie());
      stmt.setString(25, entidadeNova.getNumero());
      stmt.setBigDecimal(26, entidadeNova.getPre_acordo() != null ? new BigDecimal(entidadeNova.getPre_acordo()) : null);
      stmt.setBigDecimal(27, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela()) : null);
      stmt.setString(28, entidadeNova.getResp());
      stmt.setBigDecimal(29, entidadeNova.getValor());
      stmt.setTimestamp(30, entidadeNova.getDt_receb() != null ? new java.sql.Timestamp(entidadeNova.getDt_receb().getTime()) : null);
      stmt.setTimestamp(31, entidadeNova.getDt_prev_dep() != null ? new java.sql.Timestamp(entidadeNova.getDt_prev_dep().getTime()) : null);
      stmt.setString(32, entidadeNova.getTitular());
      stmt.setString(33, entidadeNova.getCpf_titular());
      stmt.setString(34, entidadeNova.getCgc_titular());
      stmt.setString(35, entidadeNova.getCmc7());
      stmt.setBigDecimal(36, entidadeNova.getCamara() != null ? new BigDecimal(entidadeNova.getCamara()) : null);
      stmt.setString(37, entidadeNova.getC1());
      stmt.setString(38, entidadeNova.getC2());
      stmt.setString(39, entidadeNova.getC3());
      // Only the error text is read back after execute.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      // Errors are wrapped the same way as in executePrI.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * executePrD.
   *
   * @param entidade
   * @return stringerro
   */
  @Override
  protected String executePrD(Ly_pre_acordo_cheques entidade) {
    // Mirrors executePrI for the row being removed: one entity in slots 2 to 20, all registered as
    // in/out, with the outputs written back into entidade.
    if (!existeEP("a_APrD_LY_PRE_ACORDO_CHEQUES")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PRE_ACORDO_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
      stmt.setString(3, entidade.getAgencia());
      stmt.setString(4, entidade.getConta_banco());
      stmt.setString(5, entidade.getSerie());
      stmt.setString(6, entidade.getNumero());
      stmt.setBigDecimal(7, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo()) : null);
      stmt.setBigDecimal(8, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
      stmt.setString(9, entidade.getResp());
      stmt.setBigDecimal(10, entidade.getValor());
      stmt.setTimestamp(11, entidade.getDt_receb() != null ? new java.sql.Timestamp(entidade.getDt_receb().getTime()) : null);
      stmt.setTimestamp(12, entidade.getDt_prev_dep() != null ? new java.sql.Timestamp(entidade.getDt_prev_dep().getTime()) : null);
      stmt.setString(13, entidade.getTitular());
      stmt.setString(14, entidade.getCpf_titular());
      stmt.setString(15, entidade.getCgc_titular());
      stmt.setString(16, entidade.getCmc7());
      stmt.setBigDecimal(17, entidade.getCamara() != null ? new BigDecimal(entidade.getCamara()) : null);
      stmt.setString(18, entidade.getC1());
      stmt.setString(19, entidade.getC2());
      stmt.setString(20, entidade.getC3());
      // Same output registration as executePrI, so the procedure can change any column of the
      // entity before the removal continues.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // The readback and NULL handling are the same as in executePrI, including camara being
      // tested with getObject before getShort.
      entidade.setBanco(stmt.getShort(2));
      entidade.setAgencia(stmt.getString(3));
      entidade.setConta_banco(stmt.getString(4));
      entidade.setSerie(stmt.getString(5));
      entidade.setNumero(stmt.getString(6));
      entidade.setPre_acordo(stmt.getLong(7));
      entidade.setParcela(stmt.getLong(8));
      entidade.setResp(stmt.getString(9));
      entidade.setValor(stmt.getBigDecimal(10));
      entidade.setDt_receb(stmt.getTimestamp(11));
      entidade.setDt_prev_dep(stmt.getTimestamp(12));
      entidade.setTitular(stmt.getString(13));
      entidade.setCpf_titular(stmt.getString(14));
      entidade.setCgc_titular(stmt.getString(15));
      entidade.setCmc7(stmt.getString(16));
      entidade.setCamara(stmt.getObject(17) == null ? null : stmt.getShort(17));
      entidade.setC1(stmt.getString(18));
      entidade.setC2(stmt.getString(19));
      entidade.setC3(stmt.getString(20));
      return erro;
    } catch (SQLException e) {
      // Errors are wrapped the same way as in executePrI.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * executePoD.
   *
   * @param entidade
   * @return stringerro
   */
  @Override
  protected String executePoD(Ly_pre_acordo_cheques entidade) {
    // Mirrors executePoI for one entity: only slot 1 is an output, so entidade is left unchanged.
    if (!existeEP("a_APoD_LY_PRE_ACORDO_CHEQUES")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PRE_ACORDO_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
      stmt.setString(3, entidade.getAgencia());
      stmt.setString(4, entidade.getConta_banco());
      stmt.setString(5, entidade.getSerie());
      stmt.setString(6, entidade.getNumero());
      stmt.setBigDecimal(7, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo()) : null);
      stmt.setBigDecimal(8, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
      stmt.setString(9, entidade.getResp());
      stmt.setBigDecimal(10, entidade.getValor());
      stmt.setTimestamp(11, entidade.getDt_receb() != null ? new java.sql.Timestamp(entidade.getDt_receb().getTime()) : null);
      stmt.setTimestamp(12, entidade.getDt_prev_dep() != null ? new java.sql.Timestamp(entidade.getDt_prev_dep().getTime()) : null);
      stmt.setString(13, entidade.getTitular());
      stmt.setString(14, entidade.getCpf_titular());
      stmt.setString(15, entidade.getCgc_titular());
      stmt.setString(16, entidade.getCmc7());
      stmt.setBigDecimal(17, entidade.getCamara() != null ? new BigDecimal(entidade.getCamara()) : null);
      stmt.setString(18, entidade.getC1());
      stmt.setString(19, entidade.getC2());
      stmt.setString(20, entidade.getC3());
      // Only the error text is read back after execute.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      // Errors are wrapped the same way as in executePrI.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

/* ######################## FIM METODOS EXECUTE_EP ########################  */
}
