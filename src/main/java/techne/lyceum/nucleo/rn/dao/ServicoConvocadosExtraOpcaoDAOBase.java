/*
 * Adapts a generic DAO to the table LY_CONVOCADOS_EXTRA_OPCAO. It describes the table's columns,
 * turns message keys into text and checks records before they are inserted, changed or removed.
 * Length limits in the checks match the sizes in the column list. Each of the six stored-procedure
 * hooks first asks existeEP whether its procedure exists and returns null without touching the
 * database when it does not. The Pr* hooks copy output values back into the entity, while the Po*
 * hooks return only the procedure's message.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_convocados_extra_opcao;

public abstract class ServicoConvocadosExtraOpcaoDAOBase extends ServicoDAO<Ly_convocados_extra_opcao>
{
  public String getTabela()
  {
    return "LY_CONVOCADOS_EXTRA_OPCAO";
  }

  /**
   * Builds the metadata list afresh on each call, in table column order: CONCURSO, CURSO_VEST,
   * CANDIDATO, CHAMADA, MATRICULADO, CURRICULO, SERIE. Every entry holds the keys nomeColuna,
   * tipoColuna and tamanhoColuna. The sizes here (20, 3 and 1) are the same limits that
   * validarTamanhoCampos enforces, so a size changed in one place must be changed in the other.
   */
  public List<DataMap> getDefinicaoColunas()
  {
    List<DataMap> listaColunas = new ArrayList<DataMap>();

    DataMap concurso = new DataMap();
    concurso.put("nomeColuna", "CONCURSO");
    concurso.put("tipoColuna", "T_CODIGO");
    concurso.put("tamanhoColuna", 20);
    listaColunas.add(concurso);

    DataMap curso_vest = new DataMap();
    curso_vest.put("nomeColuna", "CURSO_VEST");
    curso_vest.put("tipoColuna", "T_CODIGO");
    curso_vest.put("tamanhoColuna", 20);
    listaColunas.add(curso_vest);

    DataMap candidato = new DataMap();
    candidato.put("nomeColuna", "CANDIDATO");
    candidato.put("tipoColuna", "T_CODIGO");
    candidato.put("tamanhoColuna", 20);
    listaColunas.add(candidato);

    DataMap chamada = new DataMap();
    chamada.put("nomeColuna", "CHAMADA");
    chamada.put("tipoColuna", "T_NUMERO_PEQUENO");
    chamada.put("tamanhoColuna", 3);
    listaColunas.add(chamada);

    DataMap matriculado = new DataMap();
    matriculado.put("nomeColuna", "MATRICULADO");
    matriculado.put("tipoColuna", "T_SIMNAO");
    matriculado.put("tamanhoColuna", 1);
    listaColunas.add(matriculado);

    DataMap curriculo = new DataMap();
    curriculo.put("nomeColuna", "CURRICULO");
    curriculo.put("tipoColuna", "T_CODIGO");
    curriculo.put("tamanhoColuna", 20);
    listaColunas.add(curriculo);

    DataMap serie = new DataMap();
    serie.put("nomeColuna", "SERIE");
    serie.put("tipoColuna", "T_NUMERO_PEQUENO");
    serie.put("tamanhoColuna", 3);
    listaColunas.add(serie);

    return listaColunas;
  }

  /**
   * Maps a message key to display text through a chain of exact string comparisons. A key with no
   * branch is returned unchanged, so a misspelled key shows up as the raw key rather than as an
   * exception. A null key throws NullPointerException at the first equals call.
   */
  public String getErrorMessage(String chave)
  {
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.campo.concurso.nao.informado")) {
      // MensagemLyceum is used only when its result differs from the key itself; otherwise the
      // built-in Portuguese default below is returned. A lookup that echoes the key back therefore
      // counts as no translation.
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo concurso n\u00e3o informado.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.concurso.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo concurso n\u00e3o permitido.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.campo.curso_vest.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo curso_vest n\u00e3o informado.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.curso_vest.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo curso_vest n\u00e3o permitido.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.campo.candidato.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo candidato n\u00e3o informado.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.candidato.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo candidato n\u00e3o permitido.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.campo.chamada.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo chamada n\u00e3o informado.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.chamada.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo chamada n\u00e3o permitido.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.campo.matriculado.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo matriculado n\u00e3o informado.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.matriculado.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo matriculado n\u00e3o permitido.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.curriculo.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo curriculo n\u00e3o permitido.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.serie.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo serie n\u00e3o permitido.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.convocadosextraopcao.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "ConvocadosExtraOpcao n\u00e3o cadastrado.";
    } else
    if (chave.equals("lyceum.ly_convocados_extra_opcao.cadastro.convocadosextraopcao.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "ConvocadosExtraOpcao j\u00e1 cadastrado.";
    } else
    {
      // Any key not matched above ends here, including keys for other tables.
      return chave;
    }
  }

  /**
   * Rejects the record when CONCURSO, CURSO_VEST, CANDIDATO, CHAMADA or MATRICULADO is null or
   * empty according to Validacoes.ehNullOuVazio. CURRICULO and SERIE may be absent, and they have
   * no 'not informed' message. The checks run in column order, so only the first missing field is
   * reported. The validaIdentity flag is not read in this body.
   */
  protected void validarNull(Ly_convocados_extra_opcao entidade, boolean validaIdentity)
  {
    if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.campo.concurso.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getCurso_vest())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.campo.curso_vest.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getCandidato())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.campo.candidato.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getChamada())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.campo.chamada.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getMatriculado())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.campo.matriculado.nao.informado"));
    }
  }

  /**
   * Checks stored lengths against the column sizes and skips null fields, which validarNull covers
   * for required columns. Only the first oversized field, in column order, raises LyceumException.
   */
  protected void validarTamanhoCampos(Ly_convocados_extra_opcao entidade)
  {
    if ((entidade.getConcurso() != null) && (entidade.getConcurso().length() > 20)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.concurso.nao.permitido"));
    }
    if ((entidade.getCurso_vest() != null) && (entidade.getCurso_vest().length() > 20)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.curso_vest.nao.permitido"));
    }
    if ((entidade.getCandidato() != null) && (entidade.getCandidato().length() > 20)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.candidato.nao.permitido"));
    }
    // The numeric columns are measured by the length of their decimal text, sign included. For
    // example, CHAMADA 999 gives "999" (3 characters) and passes, 1000 gives "1000" (4) and fails,
    // and -12 gives "-12" (3) and passes.
    if ((entidade.getChamada() != null) && (entidade.getChamada().toString().length() > 3)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.chamada.nao.permitido"));
    }
    if ((entidade.getMatriculado() != null) && (entidade.getMatriculado().length() > 1)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.matriculado.nao.permitido"));
    }
    if ((entidade.getCurriculo() != null) && (entidade.getCurriculo().length() > 20)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.curriculo.nao.permitido"));
    }
    if ((entidade.getSerie() != null) && (entidade.getSerie().toString().length() > 3)) {
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.tamanho.campo.serie.nao.permitido"));
    }
  }

  /**
   * Chooses which record to check by operation. An insert checks only the new record and a removal
   * checks only the old one. Any other OperacaoDAO value performs no checks here.
   */
  @Override
  protected void validarCampos(Ly_convocados_extra_opcao entidadeVelha, Ly_convocados_extra_opcao entidadeNova, OperacaoDAO operacao)
  {
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else
    if (operacao == OperacaoDAO.REMOCAO) {
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else
    if (operacao == OperacaoDAO.ALTERACAO) {
      // On a change, both records must pass. The new record is checked first, so its errors are
      // reported before any problem in the old one.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
   * Tests key existence through the repository. On removal, a null or unknown key of the old
   * record fails with 'not registered'. On change, the new record's key must exist, but a null key
   * skips the lookup. On insert, a non-null key that already exists fails with 'already
   * registered', while a null key passes.
   */
  @Override
  protected void validarPrimaryKey(Ly_convocados_extra_opcao entidadeVelha, Ly_convocados_extra_opcao entidadeNova, OperacaoDAO operacao)
  {
    if (operacao == OperacaoDAO.REMOCAO) {
      if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_convocados_extra_opcao.class))) {
        throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.convocadosextraopcao.nao.cadastrado"));
      }
    } else
    if (operacao == OperacaoDAO.ALTERACAO) {
      if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_convocados_extra_opcao.class))) {
        throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.convocadosextraopcao.nao.cadastrado"));
      }
    } else
    if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_convocados_extra_opcao.class)))
      throw new LyceumException(getErrorMessage("lyceum.ly_convocados_extra_opcao.cadastro.convocadosextraopcao.ja.cadastrado"));
  }

  /**
   * Calls the procedure with eight parameters: a message slot followed by the seven columns in
   * metadata order. All eight are registered as outputs, so the procedure can rewrite the entity
   * before it is used further. Returns the message slot's value, which may be null.
   */
  @Override
  protected String executePrI(Ly_convocados_extra_opcao entidade)
  {
    if (!existeEP("a_APrI_LY_CONVOCADOS_EXTRA_OPCAO"))
      return null;
    // The connection comes from the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONVOCADOS_EXTRA_OPCAO(?,?,?,?,?,?,?,?)}")) {
      // Parameter 1 goes in as null and is read back only as the procedure's message.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getConcurso());
      stmt.setString(3, entidade.getCurso_vest());
      stmt.setString(4, entidade.getCandidato());
      // The numeric columns are passed as BigDecimal built from their short value, to match the
      // NUMERIC output type registered below. A null field is sent as SQL NULL.
      stmt.setBigDecimal(5, entidade.getChamada() != null ? new BigDecimal(entidade.getChamada().shortValue()) : null);
      stmt.setString(6, entidade.getMatriculado());
      stmt.setString(7, entidade.getCurriculo());
      stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
      // The output types follow the column kinds. The code columns are VARCHAR, CHAMADA and SERIE
      // are NUMERIC, and MATRICULADO is CHAR to fit its one-character size.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.CHAR);
      stmt.registerOutParameter(7, Types.VARCHAR);
      stmt.registerOutParameter(8, Types.NUMERIC);

      stmt.execute();

      // Outputs are read only after execute, and each field is overwritten, so any change the
      // procedure makes to a column is carried into the entity.
      erro = stmt.getString(1);
      entidade.setConcurso(stmt.getString(2));
      entidade.setCurso_vest(stmt.getString(3));
      entidade.setCandidato(stmt.getString(4));
      // getShort returns 0 for SQL NULL. A CHAMADA left null by the procedure therefore ends up as
      // 0 on the entity; SERIE keeps null.
      entidade.setChamada(stmt.getShort(5));
      entidade.setMatriculado(stmt.getString(6));
      entidade.setCurriculo(stmt.getString(7));
      // getObject is checked first so that a NULL SERIE stays null instead of becoming 0 through
      // getShort.
      entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));

      return erro;
    } catch (SQLException e) {
      // Every SQLException, whatever its error code, becomes a TechneApplicationException carrying
      // only the driver's message text.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Sends the same eight parameters as executePrI, but only the message slot is registered as
   * output. Nothing is copied back, and the entity is left as passed.
   */
  @Override
  protected String executePoI(Ly_convocados_extra_opcao entidade) {
    if (!existeEP("a_APoI_LY_CONVOCADOS_EXTRA_OPCAO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONVOCADOS_EXTRA_OPCAO(?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getConcurso());
      stmt.setString(3, entidade.getCurso_vest());
      stmt.setString(4, entidade.getCandidato());
      stmt.setBigDecimal(5, entidade.getChamada() != null ? new BigDecimal(entidade.getChamada().shortValue()) : null);
      stmt.setString(6, entidade.getMatriculado());
      stmt.setString(7, entidade.getCurriculo());
      stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
      // Registering only parameter 1 makes positions 2 to 8 input-only for this call.
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Sends fifteen parameters: the message slot, then the old record's seven columns at positions 2
   * to 8, then the new record's at 9 to 15. The Java arguments come new first, but the procedure
   * receives old first.
   */
  @Override
  protected String executePrU(Ly_convocados_extra_opcao entidadeNova, Ly_convocados_extra_opcao entidadeVelha) {
    if (!existeEP("a_APrU_LY_CONVOCADOS_EXTRA_OPCAO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Positions 2 to 8 stay input-only, so the old record is never changed by this call.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONVOCADOS_EXTRA_OPCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getConcurso());
      stmt.setString(3, entidadeVelha.getCurso_vest());
      stmt.setString(4, entidadeVelha.getCandidato());
      stmt.setBigDecimal(5, entidadeVelha.getChamada() != null ? new BigDecimal(entidadeVelha.getChamada().shortValue()) : null);
      stmt.setString(6, entidadeVelha.getMatriculado());
      stmt.setString(7, entidadeVelha.getCurriculo());
      stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
      stmt.setString(9, entidadeNova.getConcurso());
      stmt.setString(10, entidadeNova.getCurso_vest());
      stmt.setString(11, entidadeNova.getCandidato());
      stmt.setBigDecimal(12, entidadeNova.getChamada() != null ? new BigDecimal(entidadeNova.getChamada().shortValue()) : null);
      stmt.setString(13, entidadeNova.getMatriculado());
      stmt.setString(14, entidadeNova.getCurriculo());
      stmt.setBigDecimal(15, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
      // Only the message and the new record's positions 9 to 15 are outputs, with the same type
      // mapping used for the eight-parameter calls.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(9, Types.VARCHAR);
      stmt.registerOutParameter(10, Types.VARCHAR);
      stmt.registerOutParameter(11, Types.VARCHAR);
      stmt.registerOutParameter(12, Types.NUMERIC);
      stmt.registerOutParameter(13, Types.CHAR);
      stmt.registerOutParameter(14, Types.VARCHAR);
      stmt.registerOutParameter(15, Types.NUMERIC);

      stmt.execute();

      // Copies positions 9 to 15 back into the new record, so the procedure can adjust the values
      // about to be stored. Position 15 keeps SQL NULL as null through the getObject test.
      erro = stmt.getString(1);
      entidadeNova.setConcurso(stmt.getString(9));
      entidadeNova.setCurso_vest(stmt.getString(10));
      entidadeNova.setCandidato(stmt.getString(11));
      entidadeNova.setChamada(stmt.getShort(12));
      entidadeNova.setMatriculado(stmt.getString(13));
      entidadeNova.setCurriculo(stmt.getString(14));
      entidadeNova.setSerie(stmt.getObject(15) == null ? null : stmt.getShort(15));

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Uses the same fifteen-parameter layout as executePrU, old values first, but reads back only
   * the message. Neither record is modified.
   */
  @Override
  protected String executePoU(Ly_convocados_extra_opcao entidadeNova, Ly_convocados_extra_opcao entidadeVelha) {
    if (!existeEP("a_APoU_LY_CONVOCADOS_EXTRA_OPCAO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONVOCADOS_EXTRA_OPCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getConcurso());
      stmt.setString(3, entidadeVelha.getCurso_vest());
      stmt.setString(4, entidadeVelha.getCandidato());
      stmt.setBigDecimal(5, entidadeVelha.getChamada() != null ? new BigDecimal(entidadeVelha.getChamada().shortValue()) : null);
      stmt.setString(6, entidadeVelha.getMatriculado());
      stmt.setString(7, entidadeVelha.getCurriculo());
      stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie().shortValue()) : null);
      stmt.setString(9, entidadeNova.getConcurso());
      stmt.setString(10, entidadeNova.getCurso_vest());
      stmt.setString(11, entidadeNova.getCandidato());
      stmt.setBigDecimal(12, entidadeNova.getChamada() != null ? new BigDecimal(entidadeNova.getChamada().shortValue()) : null);
      stmt.setString(13, entidadeNova.getMatriculado());
      stmt.setString(14, entidadeNova.getCurriculo());
      stmt.setBigDecimal(15, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie().shortValue()) : null);
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Mirrors executePrI for the record being removed. All eight parameters are outputs, and the
   * returned column values overwrite the entity's fields, with CHAMADA read through getShort and
   * SERIE keeping null.
   */
  @Override
  protected String executePrD(Ly_convocados_extra_opcao entidade) {
    if (!existeEP("a_APrD_LY_CONVOCADOS_EXTRA_OPCAO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONVOCADOS_EXTRA_OPCAO(?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getConcurso());
      stmt.setString(3, entidade.getCurso_vest());
      stmt.setString(4, entidade.getCandidato());
      stmt.setBigDecimal(5, entidade.getChamada() != null ? new BigDecimal(entidade.getChamada().shortValue()) : null);
      stmt.setString(6, entidade.getMatriculado());
      stmt.setString(7, entidade.getCurriculo());
      stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.VARCHAR);
      stmt.registerOutParameter(5, Types.NUMERIC);
      stmt.registerOutParameter(6, Types.CHAR);
      stmt.registerOutParameter(7, Types.VARCHAR);
      stmt.registerOutParameter(8, Types.NUMERIC);

      stmt.execute();

      erro = stmt.getString(1);
      entidade.setConcurso(stmt.getString(2));
      entidade.setCurso_vest(stmt.getString(3));
      entidade.setCandidato(stmt.getString(4));
      entidade.setChamada(stmt.getShort(5));
      entidade.setMatriculado(stmt.getString(6));
      entidade.setCurriculo(stmt.getString(7));
      entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Mirrors executePoI for removal: the record's seven columns go in, only the message comes back,
   * and the entity is not modified.
   */
  @Override
  protected String executePoD(Ly_convocados_extra_opcao entidade) {
    if (!existeEP("a_APoD_LY_CONVOCADOS_EXTRA_OPCAO"))
      return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONVOCADOS_EXTRA_OPCAO(?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getConcurso());
      stmt.setString(3, entidade.getCurso_vest());
      stmt.setString(4, entidade.getCandidato());
      stmt.setBigDecimal(5, entidade.getChamada() != null ? new BigDecimal(entidade.getChamada().shortValue()) : null);
      stmt.setString(6, entidade.getMatriculado());
      stmt.setString(7, entidade.getCurriculo());
      stmt.setBigDecimal(8, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue()) : null);
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      }
      throw new TechneApplicationException(e.getMessage());
    }
  }
}
