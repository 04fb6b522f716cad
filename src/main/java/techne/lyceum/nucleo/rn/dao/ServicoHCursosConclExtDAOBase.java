/*
 * Maps one table, LY_H_CURSOS_CONCL_EXT, onto the Ly_h_cursos_concl_ext entity: it describes the
 * table's 41 columns, checks an entity before it is written and binds it to stored procedures. The
 * validation hooks keep a fixed layering. validarCampos calls validarNull and
 * validarTamanhoCampos, validarPrimaryKey and validarForeignKey query the repository, and every
 * failure throws a LyceumException whose text comes from getErrorMessage. The six execute methods
 * share one parameter layout, in which slot 1 carries the procedure's error text and the columns
 * follow in the order getDefinicaoColunas lists them. Some of these methods copy the procedure's
 * output back into the entity, so the entity changes after the call.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl_ext;

/**
 * Abstract base holding everything that is fixed by the table's layout; all members are instance
 * methods with no fields, so the only shared state is what getRepositorio() and existeEP supply
 * from ServicoDAO. The column names, sizes and parameter positions here must be kept in step:
 * adding a column means a new entry in getDefinicaoColunas, a length check if it is text or
 * numeric, and a new slot in every stored-procedure call, which shifts the new-value block of the
 * update calls.
 */
public abstract class ServicoHCursosConclExtDAOBase extends ServicoDAO<Ly_h_cursos_concl_ext> {

  /**
   * The table name is returned as a literal in upper case, the same spelling the procedure names
   * below use as their suffix.
   */
  public String getTabela() {
    return "LY_H_CURSOS_CONCL_EXT";
  }

  /**
   * Builds a fresh list of 41 column descriptors, one DataMap per column with the keys nomeColuna,
   * tipoColuna and tamanhoColuna. The order matters for a maintainer: it is the same order the
   * stored-procedure calls use for parameters 2 to 42. For example, OBSERVACAO is the 23rd entry
   * and is bound at position 24, and at position 65 for the new value in the update calls.
   */
  public List<DataMap> getDefinicaoColunas() {
    // ArrayList keeps insertion order, so callers that walk the list see the columns in the order
    // they are added below.
    List<DataMap> listaColunas = new ArrayList<DataMap>();

    // ALUNO is the first entry and one of three columns that validarNull requires, together with
    // CURSO and DT_ENCERRAMENTO; its size of 20 is the same limit validarTamanhoCampos enforces on
    // getAluno().
    DataMap aluno = new DataMap();
    aluno.put("nomeColuna", "ALUNO");
    aluno.put("tipoColuna", "T_CODIGO");
    aluno.put("tamanhoColuna", 20);
    listaColunas.add(aluno);

    DataMap curso = new DataMap();
    curso.put("nomeColuna", "CURSO");
    curso.put("tipoColuna", "T_CODIGO");
    curso.put("tamanhoColuna", 20);
    listaColunas.add(curso);

    // Every T_DATA column is declared with size 23, but no date column has a length check in
    // validarTamanhoCampos; DT_ENCERRAMENTO is the only date that is checked at all, and only for
    // being present.
    DataMap dt_encerramento = new DataMap();
    dt_encerramento.put("nomeColuna", "DT_ENCERRAMENTO");
    dt_encerramento.put("tipoColuna", "T_DATA");
    dt_encerramento.put("tamanhoColuna", 23);
    listaColunas.add(dt_encerramento);

    DataMap outra_faculdade = new DataMap();
    outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
    outra_faculdade.put("tipoColuna", "T_CODIGO");
    outra_faculdade.put("tamanhoColuna", 20);
    listaColunas.add(outra_faculdade);

    // T_ANO columns carry size 4, and validarTamanhoCampos tests that limit against the decimal
    // text of the value: 2024 gives "2024", which passes, while 12345 gives five characters and is
    // rejected.
    DataMap ano_ingresso = new DataMap();
    ano_ingresso.put("nomeColuna", "ANO_INGRESSO");
    ano_ingresso.put("tipoColuna", "T_ANO");
    ano_ingresso.put("tamanhoColuna", 4);
    listaColunas.add(ano_ingresso);

    // Size 1 for SEM_INGRESSO means only a single-character value passes validarTamanhoCampos, so
    // 1 or 2 are accepted and 10 is not; a negative value such as -1 is also rejected, because the
    // minus sign counts as a character.
    DataMap sem_ingresso = new DataMap();
    sem_ingresso.put("nomeColuna", "SEM_INGRESSO");
    sem_ingresso.put("tipoColuna", "T_SEMESTRE");
    sem_ingresso.put("tamanhoColuna", 1);
    listaColunas.add(sem_ingresso);

    DataMap dt_colacao = new DataMap();
    dt_colacao.put("nomeColuna", "DT_COLACAO");
    dt_colacao.put("tipoColuna", "T_DATA");
    dt_colacao.put("tamanhoColuna", 23);
    listaColunas.add(dt_colacao);

    DataMap dt_diploma = new DataMap();
    dt_diploma.put("nomeColuna", "DT_DIPLOMA");
    dt_diploma.put("tipoColuna", "T_DATA");
    dt_diploma.put("tamanhoColuna", 23);
    listaColunas.add(dt_diploma);

    DataMap dt_reabertura = new DataMap();
    dt_reabertura.put("nomeColuna", "DT_REABERTURA");
    dt_reabertura.put("tipoColuna", "T_DATA");
    dt_reabertura.put("tamanhoColuna", 23);
    listaColunas.add(dt_reabertura);

    DataMap nome_reitor = new DataMap();
    nome_reitor.put("nomeColuna", "NOME_REITOR");
    nome_reitor.put("tipoColuna", "T_ALFALARGE");
    nome_reitor.put("tamanhoColuna", 100);
    listaColunas.add(nome_reitor);

    DataMap ano_encerramento = new DataMap();
    ano_encerramento.put("nomeColuna", "ANO_ENCERRAMENTO");
    ano_encerramento.put("tipoColuna", "T_ANO");
    ano_encerramento.put("tamanhoColuna", 4);
    listaColunas.add(ano_encerramento);

    // SEM_ENCERRAMENTO uses the T_PERIODO type, not T_SEMESTRE like SEM_INGRESSO, and allows two
    // characters, so 12 passes the length check and 100 fails it.
    DataMap sem_encerramento = new DataMap();
    sem_encerramento.put("nomeColuna", "SEM_ENCERRAMENTO");
    sem_encerramento.put("tipoColuna", "T_PERIODO");
    sem_encerramento.put("tamanhoColuna", 2);
    listaColunas.add(sem_encerramento);

    DataMap diploma_faculdade = new DataMap();
    diploma_faculdade.put("nomeColuna", "DIPLOMA_FACULDADE");
    diploma_faculdade.put("tipoColuna", "T_CODIGO");
    diploma_faculdade.put("tamanhoColuna", 20);
    listaColunas.add(diploma_faculdade);

    DataMap registro = new DataMap();
    registro.put("nomeColuna", "REGISTRO");
    registro.put("tipoColuna", "T_CODIGO");
    registro.put("tamanhoColuna", 20);
    listaColunas.add(registro);

    DataMap dt_registro = new DataMap();
    dt_registro.put("nomeColuna", "DT_REGISTRO");
    dt_registro.put("tipoColuna", "T_DATA");
    dt_registro.put("tamanhoColuna", 23);
    listaColunas.add(dt_registro);

    DataMap nome_diploma = new DataMap();
    nome_diploma.put("nomeColuna", "NOME_DIPLOMA");
    nome_diploma.put("tipoColuna", "T_ALFALARGE");
    nome_diploma.put("tamanhoColuna", 100);
    listaColunas.add(nome_diploma);

    DataMap processo = new DataMap();
    processo.put("nomeColuna", "PROCESSO");
    processo.put("tipoColuna", "T_CODIGO");
    processo.put("tamanhoColuna", 20);
    listaColunas.add(processo);

    DataMap livro = new DataMap();
    livro.put("nomeColuna", "LIVRO");
    livro.put("tipoColuna", "T_CODIGO");
    livro.put("tamanhoColuna", 20);
    listaColunas.add(livro);

    DataMap folhas = new DataMap();
    folhas.put("nomeColuna", "FOLHAS");
    folhas.put("tipoColuna", "T_CODIGO");
    folhas.put("tamanhoColuna", 20);
    listaColunas.add(folhas);

    DataMap dt_retira_dip = new DataMap();
    dt_retira_dip.put("nomeColuna", "DT_RETIRA_DIP");
    dt_retira_dip.put("tipoColuna", "T_DATA");
    dt_retira_dip.put("tamanhoColuna", 23);
    listaColunas.add(dt_retira_dip);

    // NUM_OFICIO is the only T_NUMERO_GRANDE column. Its limit of 15 is compared with the length
    // of the long value's text, so 999999999999999 passes and any 16-digit number is rejected.
    DataMap num_oficio = new DataMap();
    num_oficio.put("nomeColuna", "NUM_OFICIO");
    num_oficio.put("tipoColuna", "T_NUMERO_GRANDE");
    num_oficio.put("tamanhoColuna", 15);
    listaColunas.add(num_oficio);

    DataMap dt_oficio = new DataMap();
    dt_oficio.put("nomeColuna", "DT_OFICIO");
    dt_oficio.put("tipoColuna", "T_DATA");
    dt_oficio.put("tamanhoColuna", 23);
    listaColunas.add(dt_oficio);

    // T_ALFAEXTRALARGE columns all carry size 2000, and the same limit is checked on OBSERVACAO,
    // MOTIVO_INVALIDACAO and each of the ten FL_FIELD columns.
    DataMap observacao = new DataMap();
    observacao.put("nomeColuna", "OBSERVACAO");
    observacao.put("tipoColuna", "T_ALFAEXTRALARGE");
    observacao.put("tamanhoColuna", 2000);
    listaColunas.add(observacao);

    DataMap sit_diploma = new DataMap();
    sit_diploma.put("nomeColuna", "SIT_DIPLOMA");
    // The type is given as the literal "varchar", where the other columns use the T_ names, and
    // the size of 40 matches the check on getSit_diploma() in validarTamanhoCampos.
    sit_diploma.put("tipoColuna", "varchar");
    sit_diploma.put("tamanhoColuna", 40);
    listaColunas.add(sit_diploma);

    DataMap motivo_invalidacao = new DataMap();
    motivo_invalidacao.put("nomeColuna", "MOTIVO_INVALIDACAO");
    motivo_invalidacao.put("tipoColuna", "T_ALFAEXTRALARGE");
    motivo_invalidacao.put("tamanhoColuna", 2000);
    listaColunas.add(motivo_invalidacao);

    DataMap dt_confeccao = new DataMap();
    dt_confeccao.put("nomeColuna", "DT_CONFECCAO");
    dt_confeccao.put("tipoColuna", "T_DATA");
    dt_confeccao.put("tamanhoColuna", 23);
    listaColunas.add(dt_confeccao);

    DataMap dt_assin_aluno = new DataMap();
    dt_assin_aluno.put("nomeColuna", "DT_ASSIN_ALUNO");
    dt_assin_aluno.put("tipoColuna", "T_DATA");
    dt_assin_aluno.put("tamanhoColuna", 23);
    listaColunas.add(dt_assin_aluno);

    DataMap dt_envio_inst_ext = new DataMap();
    dt_envio_inst_ext.put("nomeColuna", "DT_ENVIO_INST_EXT");
    dt_envio_inst_ext.put("tipoColuna", "T_DATA");
    dt_envio_inst_ext.put("tamanhoColuna", 23);
    listaColunas.add(dt_envio_inst_ext);

    DataMap dt_protocolo = new DataMap();
    dt_protocolo.put("nomeColuna", "DT_PROTOCOLO");
    dt_protocolo.put("tipoColuna", "T_DATA");
    dt_protocolo.put("tamanhoColuna", 23);
    listaColunas.add(dt_protocolo);

    DataMap dt_dilig_ida = new DataMap();
    dt_dilig_ida.put("nomeColuna", "DT_DILIG_IDA");
    dt_dilig_ida.put("tipoColuna", "T_DATA");
    dt_dilig_ida.put("tamanhoColuna", 23);
    listaColunas.add(dt_dilig_ida);

    DataMap dt_dilig_volta = new DataMap();
    dt_dilig_volta.put("nomeColuna", "DT_DILIG_VOLTA");
    dt_dilig_volta.put("tipoColuna", "T_DATA");
    dt_dilig_volta.put("tamanhoColuna", 23);
    listaColunas.add(dt_dilig_volta);

    // FL_FIELD_01 to FL_FIELD_10 share one shape: free text up to 2000 characters. They occupy
    // parameters 33 to 42 in every stored-procedure call, and 74 to 83 for the new values in the
    // update calls.
    DataMap fl_field_01 = new DataMap();
    fl_field_01.put("nomeColuna", "FL_FIELD_01");
    fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_01.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_01);

    DataMap fl_field_02 = new DataMap();
    fl_field_02.put("nomeColuna", "FL_FIELD_02");
    fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_02.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_02);

    DataMap fl_field_03 = new DataMap();
    fl_field_03.put("nomeColuna", "FL_FIELD_03");
    fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_03.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_03);

    DataMap fl_field_04 = new DataMap();
    fl_field_04.put("nomeColuna", "FL_FIELD_04");
    fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_04.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_04);

    DataMap fl_field_05 = new DataMap();
    fl_field_05.put("nomeColuna", "FL_FIELD_05");
    fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_05.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_05);

    DataMap fl_field_06 = new DataMap();
    fl_field_06.put("nomeColuna", "FL_FIELD_06");
    fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_06.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_06);

    DataMap fl_field_07 = new DataMap();
    fl_field_07.put("nomeColuna", "FL_FIELD_07");
    fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_07.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_07);

    DataMap fl_field_08 = new DataMap();
    fl_field_08.put("nomeColuna", "FL_FIELD_08");
    fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_08.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_08);

    DataMap fl_field_09 = new DataMap();
    fl_field_09.put("nomeColuna", "FL_FIELD_09");
    fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_09.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_09);

    DataMap fl_field_10 = new DataMap();
    fl_field_10.put("nomeColuna", "FL_FIELD_10");
    fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_10.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_10);

    // A new list is returned on every call, so a caller may change it without affecting later
    // calls.
    return listaColunas;
  }

  /**
   * Turns a message key into display text. For each known key it first asks MensagemLyceum, and
   * uses that result only when it differs from the key itself; otherwise it falls back to a
   * hard-coded Portuguese sentence. A key that matches no branch is returned unchanged. Because
   * chave.equals is called on the argument first, a null key throws a NullPointerException before
   * any lookup.
   */
  public String getErrorMessage(String chave) {
    // Each branch has the same two-step shape, so adding a key means copying one block. The
    // fallback text in the else arm is shown only when the lookup returns the key unchanged.
    if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.campo.aluno.nao.informado")) {
      // The lookup is made twice on the success path, once for the comparison and once for the
      // return value, so both calls must give the same result for the returned text to be the one
      // that was checked.
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo aluno não informado.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.aluno.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo aluno não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.campo.curso.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo curso não informado.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.curso.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo curso não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.campo.dt_encerramento.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo dt_encerramento não informado.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.outra_faculdade.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo outra_faculdade não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.ano_ingresso.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo ano_ingresso não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.sem_ingresso.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo sem_ingresso não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.nome_reitor.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo nome_reitor não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.ano_encerramento.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo ano_encerramento não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.sem_encerramento.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo sem_encerramento não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.diploma_faculdade.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo diploma_faculdade não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.registro.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo registro não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.nome_diploma.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo nome_diploma não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.processo.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo processo não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.livro.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo livro não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.folhas.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo folhas não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.num_oficio.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo num_oficio não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.observacao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo observacao não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.sit_diploma.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo sit_diploma não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.motivo_invalidacao.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo motivo_invalidacao não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_01 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_02 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_03 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_04 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_05 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_06 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_07 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_08 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_09 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo fl_field_10 não permitido.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.hcursosconclext.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "HCursosConclExt não cadastrado.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.hcursosconclext.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "HCursosConclExt já cadastrado.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.hcursosconclext")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Inserção não permitida: não existe Aluno associado a HCursosConclExt.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.hcursosconclext")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: não existe Aluno associado a HCursosConclExt.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.insercao.nao.permitida.nao.existe.cursoexterno.associado.a.hcursosconclext")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Inserção não permitida: não existe CursoExterno associado a HCursosConclExt.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.alteracao.nao.permitida.nao.existe.cursoexterno.associado.a.hcursosconclext")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: não existe CursoExterno associado a HCursosConclExt.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.hcursosconclext")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Inserção não permitida: não existe Instituicao associado a HCursosConclExt.";
      }
    } else if (chave.equals("lyceum.ly_h_cursos_concl_ext.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.hcursosconclext")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: não existe Instituicao associado a HCursosConclExt.";
      }
    }

    // Reached for any key not listed above, including a dynamically built foreign-key key whose
    // operation text matches neither "insercao" nor "alteracao"; the caller then receives the raw
    // key as the exception message.
    return chave;
  }

  /**
   * Enforces the three required fields, in a fixed order: the first missing one throws, so an
   * entity missing both aluno and curso reports only aluno. The validaIdentity argument is not
   * read in this body.
   */
  protected void validarNull(Ly_h_cursos_concl_ext entidade, boolean validaIdentity) {
    if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.campo.aluno.nao.informado"));
    }

    if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.campo.curso.nao.informado"));
    }

    // The date goes through the same Validacoes.ehNullOuVazio helper as the text fields; none of
    // the other dates is required here.
    if (Validacoes.ehNullOuVazio(entidade.getDt_encerramento())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.campo.dt_encerramento.nao.informado"));
    }


  }

  /**
   * Applies the size limits declared in getDefinicaoColunas to each text and numeric field,
   * stopping at the first field over its limit. A null field always passes, so absence is checked
   * only by validarNull. Text fields compare String.length(), which counts UTF-16 units, not
   * bytes; numeric fields compare the length of their toString() text.
   */
  protected void validarTamanhoCampos(Ly_h_cursos_concl_ext entidade) {

    // A 20-character aluno passes and a 21-character one throws; an empty string passes here and
    // is left to validarNull.
    if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.aluno.nao.permitido"));
    }

    if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.curso.nao.permitido"));
    }

    if (entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
    }

    // Numeric limits count characters, not magnitude. The value is read through toString(), so
    // 2024 passes at length 4, while 10000 and -999 are both five characters and fail, even though
    // -999 has only three digits.
    if (entidade.getAno_ingresso() != null && entidade.getAno_ingresso().toString().length() > 4) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.ano_ingresso.nao.permitido"));
    }

    // With a limit of one character, only 0 to 9 pass; 10 fails, and so do negative values,
    // because of the sign.
    if (entidade.getSem_ingresso() != null && entidade.getSem_ingresso().toString().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.sem_ingresso.nao.permitido"));
    }

    if (entidade.getNome_reitor() != null && entidade.getNome_reitor().length() > 100) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.nome_reitor.nao.permitido"));
    }

    if (entidade.getAno_encerramento() != null && entidade.getAno_encerramento().toString().length() > 4) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.ano_encerramento.nao.permitido"));
    }

    // Two characters allow -9 to 99. Since the field is read back through getByte in the procedure
    // calls, a stored 100 would be within byte range but still rejected here.
    if (entidade.getSem_encerramento() != null && entidade.getSem_encerramento().toString().length() > 2) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.sem_encerramento.nao.permitido"));
    }

    if (entidade.getDiploma_faculdade() != null && entidade.getDiploma_faculdade().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.diploma_faculdade.nao.permitido"));
    }

    if (entidade.getRegistro() != null && entidade.getRegistro().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.registro.nao.permitido"));
    }

    if (entidade.getNome_diploma() != null && entidade.getNome_diploma().length() > 100) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.nome_diploma.nao.permitido"));
    }

    if (entidade.getProcesso() != null && entidade.getProcesso().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.processo.nao.permitido"));
    }

    if (entidade.getLivro() != null && entidade.getLivro().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.livro.nao.permitido"));
    }

    if (entidade.getFolhas() != null && entidade.getFolhas().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.folhas.nao.permitido"));
    }

    // The long is checked by the length of its decimal text, so 15 digits is the largest positive
    // value that passes, and a negative value loses one digit to the sign.
    if (entidade.getNum_oficio() != null && entidade.getNum_oficio().toString().length() > 15) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.num_oficio.nao.permitido"));
    }

    if (entidade.getObservacao() != null && entidade.getObservacao().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.observacao.nao.permitido"));
    }

    // The limit of 40 is the size declared for SIT_DIPLOMA, the only column typed as "varchar" in
    // the column list.
    if (entidade.getSit_diploma() != null && entidade.getSit_diploma().length() > 40) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.sit_diploma.nao.permitido"));
    }

    if (entidade.getMotivo_invalidacao() != null && entidade.getMotivo_invalidacao().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.motivo_invalidacao.nao.permitido"));
    }

    // The ten FL_FIELD checks below share the 2000-character limit and run in numeric order, so
    // the lowest-numbered oversized field is the one reported.
    if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
    }

    if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
    }

    if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
    }

    if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
    }

    if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
    }

    if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
    }

    if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
    }

    if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
    }

    if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
    }

    if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
    }

  }

  /**
   * Chooses which entity to check by operation. Inserts check only the new state, removals only
   * the old state, and updates check both, the new state first so that a bad incoming value is
   * reported before any problem with the stored one. Any other OperacaoDAO value passes without
   * checks.
   */
  @Override
  protected void validarCampos(Ly_h_cursos_concl_ext entidadeVelha, Ly_h_cursos_concl_ext entidadeNova, OperacaoDAO operacao) {
    // On insert there is no old entity worth checking, so only entidadeNova is examined; false is
    // passed for validaIdentity, where the other two branches pass true.
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);

      validarTamanhoCampos(entidadeNova);

    } else if (operacao == OperacaoDAO.REMOCAO) {

      // On removal only the row being removed, entidadeVelha, is validated, so a removal can fail
      // if the stored values would not pass today's size limits.
      validarNull(entidadeVelha, true);

      validarTamanhoCampos(entidadeVelha);

    } else if (operacao == OperacaoDAO.ALTERACAO) {

      // Both states must pass. Reversing these pairs would change which message a user sees when
      // both the new and the old entity break a rule.
      validarNull(entidadeNova, true);

      validarTamanhoCampos(entidadeNova);

      validarNull(entidadeVelha, true);

      validarTamanhoCampos(entidadeVelha);

    }

  }

  /**
   * Checks the primary key against the repository through existePK. Removal needs an existing row,
   * update needs the new key to exist when one is given, and insert must not reuse a key; any
   * other operation is not checked.
   */
  @Override
  protected void validarPrimaryKey(Ly_h_cursos_concl_ext entidadeVelha, Ly_h_cursos_concl_ext entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      // A null key is rejected up front with the "not registered" message, because the
      // short-circuit || skips the repository query in that case.
      if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_h_cursos_concl_ext.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.hcursosconclext.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // The new entity's key is tested, not the old one's, and a null key skips the check
      // entirely, so an update with no key passes this method.
      if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_h_cursos_concl_ext.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.hcursosconclext.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      // An insert with a null key is allowed through here; only a non-null key that already exists
      // raises "ja.cadastrado".
      if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_h_cursos_concl_ext.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_h_cursos_concl_ext.cadastro.hcursosconclext.ja.cadastrado"));
      }
    }
  }

  /**
   * Checks that the new aluno exists in LY_ALUNO before an insert or update; removals are not
   * checked. It returns early, with no query, when aluno is null or, on update, unchanged, so the
   * database is queried only for a value that is actually being written.
   */
  protected void validarForeignKeyFkLyHCurAlunoConLyAluno(Ly_h_cursos_concl_ext entidadeVelha, Ly_h_cursos_concl_ext entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // A null aluno is accepted here; validarNull is what rejects it, so the two checks together
      // cover the field.
      if (entidadeNova.getAluno() == null) {
        return;
      }

      // On update an unchanged value needs no check, which also lets a row whose aluno no longer
      // exists in LY_ALUNO be updated in its other columns. If the old value is null and the new
      // one is not, equals is false and the query runs.
      if (operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
          return;
        }
      }

      StringBuilder query = null;

      // SELECT DISTINCT 1 returns at most one row, so existeRegistroSql only has to see whether
      // any row came back. The value goes in through the named parameter :aluno, not by
      // concatenation.
      query = new StringBuilder(" SELECT DISTINCT 1 ").append("FROM LY_ALUNO ").append("WHERE  LY_ALUNO.ALUNO = :aluno ");

      Map<String, Object> params = new HashMap<String, Object>();

      // The map key must match the name after the colon in the query text; a mismatch would leave
      // :aluno unbound.
      params.put("aluno", entidadeNova.getAluno());

      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The message key is built from the operation's toString() in lower case, so INSERCAO
        // yields
        // "...cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.hcursosconclext", which
        // matches a branch in getErrorMessage. An operation whose text is not one of the two would
        // fall through to the raw key.
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_h_cursos_concl_ext.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.hcursosconclext").toString()));
      }

    }

  }

  /**
   * Same pattern as the aluno check, applied to curso. The parent table it queries is
   * LY_CURSO_EXTERNO, not a table named after curso alone, and the error key uses "cursoexterno"
   * to match.
   */
  protected void validarForeignKeyFkLyHCurCursoConLyCurso(Ly_h_cursos_concl_ext entidadeVelha, Ly_h_cursos_concl_ext entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getCurso() == null) {
        return;
      }

      if (operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
          return;
        }
      }

      StringBuilder query = null;

      // The check is on CURSO alone in LY_CURSO_EXTERNO; outra_faculdade is not part of this
      // query, so a course code is accepted if it exists for any row there.
      query = new StringBuilder(" SELECT DISTINCT 1 ").append("FROM LY_CURSO_EXTERNO ").append("WHERE  LY_CURSO_EXTERNO.CURSO = :curso ");

      Map<String, Object> params = new HashMap<String, Object>();

      params.put("curso", entidadeNova.getCurso());

      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_h_cursos_concl_ext.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.cursoexterno.associado.a.hcursosconclext").toString()));
      }

    }

  }

  /**
   * Checks OUTRA_FACULDADE against LY_INSTITUICAO. The field is optional: a null value skips the
   * check, and validarNull does not require it.
   */
  protected void validarForeignKeyFkLyHCurCursoConLyOutra(Ly_h_cursos_concl_ext entidadeVelha, Ly_h_cursos_concl_ext entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getOutra_faculdade() == null) {
        return;
      }

      if (operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade())) {
          return;
        }
      }

      StringBuilder query = null;

      // An empty string is not null, so "" reaches this query and passes only if LY_INSTITUICAO
      // holds a row with an empty OUTRA_FACULDADE.
      query = new StringBuilder(" SELECT DISTINCT 1 ").append("FROM LY_INSTITUICAO ").append("WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ");

      Map<String, Object> params = new HashMap<String, Object>();

      params.put("outra_faculdade", entidadeNova.getOutra_faculdade());

      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_h_cursos_concl_ext.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.instituicao.associado.a.hcursosconclext").toString()));
      }

    }

  }

  /**
   * Runs the three parent checks in a fixed order (aluno, then curso, then outra_faculdade), and
   * the first failure throws, so at most one message is reported per call even when several
   * parents are missing.
   */
  @Override
  protected void validarForeignKey(Ly_h_cursos_concl_ext entidadeVelha, Ly_h_cursos_concl_ext entidadeNova, OperacaoDAO operacao) {
    validarForeignKeyFkLyHCurAlunoConLyAluno(entidadeVelha, entidadeNova, operacao);

    validarForeignKeyFkLyHCurCursoConLyCurso(entidadeVelha, entidadeNova, operacao);

    validarForeignKeyFkLyHCurCursoConLyOutra(entidadeVelha, entidadeNova, operacao);

  }

  /**
   * Calls the procedure named a_APrI_LY_H_CURSOS_CONCL_EXT with the entity's 41 columns as in-out
   * parameters. It then copies every returned value back into the entity, so the procedure can
   * rewrite any field. It returns the procedure's error text from parameter 1, or null when
   * existeEP reports that the procedure does not exist.
   */
  @Override
  protected String executePrI(Ly_h_cursos_concl_ext entidade) {
    // When existeEP returns false the method stops here, without opening a statement or touching
    // the entity, and returns null; a procedure that leaves parameter 1 NULL also yields null.
    if (!this.existeEP("a_APrI_LY_H_CURSOS_CONCL_EXT")) {
      return null;
    }

    // Only the CallableStatement is closed by try-with-resources below; the connection obtained
    // from getRepositorio() is not closed in this method.
    Connection conn = getRepositorio().getConnection();

    String erro = "";

    // 42 placeholders: slot 1 for the error text, then 41 columns in the order of
    // getDefinicaoColunas. The count must match the procedure's signature, or prepareCall or
    // execute fails with an SQLException.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_H_CURSOS_CONCL_EXT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


      // Slot 1 is sent as NULL and registered below as an output, so it acts as an in-out channel
      // whose only use here is to carry the procedure's error message back.
      stmt.setString(1, null);
      // Position n+1 holds the n-th column from getDefinicaoColunas; for example ALUNO, the first
      // column, is at 2, and FOLHAS, the 19th, is at 20.
      stmt.setString(2, entidade.getAluno());
      stmt.setString(3, entidade.getCurso());
      // A java.util.Date is turned into a java.sql.Timestamp with the same millisecond value, and
      // null stays SQL NULL. All date columns in every call use this same conversion.
      stmt.setTimestamp(4, (entidade.getDt_encerramento() == null) ? null : new java.sql.Timestamp(entidade.getDt_encerramento().getTime()));
      stmt.setString(5, entidade.getOutra_faculdade());
      // Year and semester numbers are sent as BigDecimal built from their short or byte value, so
      // 2024 becomes a BigDecimal with scale 0; null is sent as SQL NULL.
      stmt.setBigDecimal(6, (entidade.getAno_ingresso() == null) ? null : new BigDecimal(entidade.getAno_ingresso().shortValue()));
      stmt.setBigDecimal(7, (entidade.getSem_ingresso() == null) ? null : new BigDecimal(entidade.getSem_ingresso().byteValue()));
      stmt.setTimestamp(8, (entidade.getDt_colacao() == null) ? null : new java.sql.Timestamp(entidade.getDt_colacao().getTime()));
      stmt.setTimestamp(9, (entidade.getDt_diploma() == null) ? null : new java.sql.Timestamp(entidade.getDt_diploma().getTime()));
      stmt.setTimestamp(10, (entidade.getDt_reabertura() == null) ? null : new java.sql.Timestamp(entidade.getDt_reabertura().getTime()));
      stmt.setString(11, entidade.getNome_reitor());
      stmt.setBigDecimal(12, (entidade.getAno_encerramento() == null) ? null : new BigDecimal(entidade.getAno_encerramento().shortValue()));
      stmt.setBigDecimal(13, (entidade.getSem_encerramento() == null) ? null : new BigDecimal(entidade.getSem_encerramento().byteValue()));
      stmt.setString(14, entidade.getDiploma_faculdade());
      stmt.setString(15, entidade.getRegistro());
      stmt.setTimestamp(16, (entidade.getDt_registro() == null) ? null : new java.sql.Timestamp(entidade.getDt_registro().getTime()));
      stmt.setString(17, entidade.getNome_diploma());
      stmt.setString(18, entidade.getProcesso());
      stmt.setString(19, entidade.getLivro());
      stmt.setString(20, entidade.getFolhas());
      stmt.setTimestamp(21, (entidade.getDt_retira_dip() == null) ? null : new java.sql.Timestamp(entidade.getDt_retira_dip().getTime()));
      // The long is sent whole as a BigDecimal, so no precision is lost for any value that passes
      // the 15-character check.
      stmt.setBigDecimal(22, (entidade.getNum_oficio() == null) ? null : new BigDecimal(entidade.getNum_oficio().longValue()));
      stmt.setTimestamp(23, (entidade.getDt_oficio() == null) ? null : new java.sql.Timestamp(entidade.getDt_oficio().getTime()));
      stmt.setString(24, entidade.getObservacao());
      stmt.setString(25, entidade.getSit_diploma());
      stmt.setString(26, entidade.getMotivo_invalidacao());
      stmt.setTimestamp(27, (entidade.getDt_confeccao() == null) ? null : new java.sql.Timestamp(entidade.getDt_confeccao().getTime()));
      stmt.setTimestamp(28, (entidade.getDt_assin_aluno() == null) ? null : new java.sql.Timestamp(entidade.getDt_assin_aluno().getTime()));
      stmt.setTimestamp(29, (entidade.getDt_envio_inst_ext() == null) ? null : new java.sql.Timestamp(entidade.getDt_envio_inst_ext().getTime()));
      stmt.setTimestamp(30, (entidade.getDt_protocolo() == null) ? null : new java.sql.Timestamp(entidade.getDt_protocolo().getTime()));
      stmt.setTimestamp(31, (entidade.getDt_dilig_ida() == null) ? null : new java.sql.Timestamp(entidade.getDt_dilig_ida().getTime()));
      stmt.setTimestamp(32, (entidade.getDt_dilig_volta() == null) ? null : new java.sql.Timestamp(entidade.getDt_dilig_volta().getTime()));
      stmt.setString(33, entidade.getFl_field_01());
      stmt.setString(34, entidade.getFl_field_02());
      stmt.setString(35, entidade.getFl_field_03());
      stmt.setString(36, entidade.getFl_field_04());
      stmt.setString(37, entidade.getFl_field_05());
      stmt.setString(38, entidade.getFl_field_06());
      stmt.setString(39, entidade.getFl_field_07());
      stmt.setString(40, entidade.getFl_field_08());
      stmt.setString(41, entidade.getFl_field_09());
      stmt.setString(42, entidade.getFl_field_10());
      // All 42 positions are registered as outputs, with a JDBC type that matches how each was
      // bound: VARCHAR for text, TIMESTAMP for dates and NUMERIC for the numbers, so the
      // procedure's changes can be read back below.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.TIMESTAMP);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.NUMERIC);
      stmt.registerOutParameter(7, Types.NUMERIC);
      stmt.registerOutParameter(8, Types.TIMESTAMP);
      stmt.registerOutParameter(9, Types.TIMESTAMP);
      stmt.registerOutParameter(10, Types.TIMESTAMP);
      stmt.registerOutParameter(11, Types.VARCHAR);
      stmt.registerOutParameter(12, Types.NUMERIC);
      stmt.registerOutParameter(13, Types.NUMERIC);
      stmt.registerOutParameter(14, Types.VARCHAR);
      stmt.registerOutParameter(15, Types.VARCHAR);
      stmt.registerOutParameter(16, Types.TIMESTAMP);
      stmt.registerOutParameter(17, Types.VARCHAR);
      stmt.registerOutParameter(18, Types.VARCHAR);
      stmt.registerOutParameter(19, Types.VARCHAR);
      stmt.registerOutParameter(20, Types.VARCHAR);
      stmt.registerOutParameter(21, Types.TIMESTAMP);
      stmt.registerOutParameter(22, Types.NUMERIC);
      stmt.registerOutParameter(23, Types.TIMESTAMP);
      stmt.registerOutParameter(24, Types.VARCHAR);
      stmt.registerOutParameter(25, Types.VARCHAR);
      stmt.registerOutParameter(26, Types.VARCHAR);
      stmt.registerOutParameter(27, Types.TIMESTAMP);
      stmt.registerOutParameter(28, Types.TIMESTAMP);
      stmt.registerOutParameter(29, Types.TIMESTAMP);
      stmt.registerOutParameter(30, Types.TIMESTAMP);
      stmt.registerOutParameter(31, Types.TIMESTAMP);
      stmt.registerOutParameter(32, Types.TIMESTAMP);
      stmt.registerOutParameter(33, Types.VARCHAR);
      stmt.registerOutParameter(34, Types.VARCHAR);
      stmt.registerOutParameter(35, Types.VARCHAR);
      stmt.registerOutParameter(36, Types.VARCHAR);
      stmt.registerOutParameter(37, Types.VARCHAR);
      stmt.registerOutParameter(38, Types.VARCHAR);
      stmt.registerOutParameter(39, Types.VARCHAR);
      stmt.registerOutParameter(40, Types.VARCHAR);
      stmt.registerOutParameter(41, Types.VARCHAR);
      stmt.registerOutParameter(42, Types.VARCHAR);

      // The call runs on the repository's connection with whatever transaction state that
      // connection has; nothing here commits or rolls back.
      stmt.execute();

      // The error text is read first and the fields after; the value is returned to the caller and
      // not thrown, so the caller decides what a non-null result means.
      erro = stmt.getString(1);
      // Every field is overwritten, not only the ones the procedure changed. If the procedure sets
      // an output to NULL, that field becomes null in the entity.
      entidade.setAluno(stmt.getString(2));
      entidade.setCurso(stmt.getString(3));
      entidade.setDt_encerramento(stmt.getTimestamp(4));
      entidade.setOutra_faculdade(stmt.getString(5));
      // getObject is checked first because JDBC's getShort returns 0 for SQL NULL; without this
      // test a NULL year would come back as 0, not null.
      entidade.setAno_ingresso(stmt.getObject(6) == null ? null : stmt.getShort(6));
      entidade.setSem_ingresso(stmt.getObject(7) == null ? null : stmt.getByte(7));
      entidade.setDt_colacao(stmt.getTimestamp(8));
      entidade.setDt_diploma(stmt.getTimestamp(9));
      entidade.setDt_reabertura(stmt.getTimestamp(10));
      entidade.setNome_reitor(stmt.getString(11));
      entidade.setAno_encerramento(stmt.getObject(12) == null ? null : stmt.getShort(12));
      entidade.setSem_encerramento(stmt.getObject(13) == null ? null : stmt.getByte(13));
      entidade.setDiploma_faculdade(stmt.getString(14));
      entidade.setRegistro(stmt.getString(15));
      entidade.setDt_registro(stmt.getTimestamp(16));
      entidade.setNome_diploma(stmt.getString(17));
      entidade.setProcesso(stmt.getString(18));
      entidade.setLivro(stmt.getString(19));
      entidade.setFolhas(stmt.getString(20));
      entidade.setDt_retira_dip(stmt.getTimestamp(21));
      // The same null test protects num_oficio, since getLong also returns 0 for SQL NULL.
      entidade.setNum_oficio(stmt.getObject(22) == null ? null : stmt.getLong(22));
      entidade.setDt_oficio(stmt.getTimestamp(23));
      entidade.setObservacao(stmt.getString(24));
      entidade.setSit_diploma(stmt.getString(25));
      entidade.setMotivo_invalidacao(stmt.getString(26));
      entidade.setDt_confeccao(stmt.getTimestamp(27));
      entidade.setDt_assin_aluno(stmt.getTimestamp(28));
      entidade.setDt_envio_inst_ext(stmt.getTimestamp(29));
      entidade.setDt_protocolo(stmt.getTimestamp(30));
      entidade.setDt_dilig_ida(stmt.getTimestamp(31));
      entidade.setDt_dilig_volta(stmt.getTimestamp(32));
      entidade.setFl_field_01(stmt.getString(33));
      entidade.setFl_field_02(stmt.getString(34));
      entidade.setFl_field_03(stmt.getString(35));
      entidade.setFl_field_04(stmt.getString(36));
      entidade.setFl_field_05(stmt.getString(37));
      entidade.setFl_field_06(stmt.getString(38));
      entidade.setFl_field_07(stmt.getString(39));
      entidade.setFl_field_08(stmt.getString(40));
      entidade.setFl_field_09(stmt.getString(41));
      entidade.setFl_field_10(stmt.getString(42));

      // Returns the text read from slot 1, which replaces the initial empty string; if the
      // procedure left it NULL, null is returned.
      return erro;
    } catch (SQLException e) {
      // Whatever the error code, the SQLException is replaced by a TechneApplicationException that
      // carries only its message text. The vendor error code and the original exception as cause
      // are not passed to the caller.
      if (e.getErrorCode() > 50000) {

        throw new TechneApplicationException(e.getMessage());
      }

      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Calls the procedure named a_APoI_LY_H_CURSOS_CONCL_EXT with the same 42-slot layout as
   * executePrI. Here only slot 1 is an output, so the entity is passed to the procedure but never
   * changed by this method, and the result is just the error text, or null when the procedure does
   * not exist.
   */
  @Override
  protected String executePoI(Ly_h_cursos_concl_ext entidade) {
    if (!this.existeEP("a_APoI_LY_H_CURSOS_CONCL_EXT")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_H_CURSOS_CONCL_EXT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setString(2, entidade.getAluno());
      stmt.setString(3, entidade.getCurso());
      stmt.setTimestamp(4, (entidade.getDt_encerramento() == null) ? null : new java.sql.Timestamp(entidade.getDt_encerramento().getTime()));
      stmt.setString(5, entidade.getOutra_faculdade());
      stmt.setBigDecimal(6, (entidade.getAno_ingresso() == null) ? null : new BigDecimal(entidade.getAno_ingresso().shortValue()));
      stmt.setBigDecimal(7, (entidade.getSem_ingresso() == null) ? null : new BigDecimal(entidade.getSem_ingresso().byteValue()));
      stmt.setTimestamp(8, (entidade.getDt_colacao() == null) ? null : new java.sql.Timestamp(entidade.getDt_colacao().getTime()));
      stmt.setTimestamp(9, (entidade.getDt_diploma() == null) ? null : new java.sql.Timestamp(entidade.getDt_diploma().getTime()));
      stmt.setTimestamp(10, (entidade.getDt_reabertura() == null) ? null : new java.sql.Timestamp(entidade.getDt_reabertura().getTime()));
      stmt.setString(11, entidade.getNome_reitor());
      stmt.setBigDecimal(12, (entidade.getAno_encerramento() == null) ? null : new BigDecimal(entidade.getAno_encerramento().shortValue()));
      stmt.setBigDecimal(13, (entidade.getSem_encerramento() == null) ? null : new BigDecimal(entidade.getSem_encerramento().byteValue()));
      stmt.setString(14, entidade.getDiploma_faculdade());
      stmt.setString(15, entidade.getRegistro());
      stmt.setTimestamp(16, (entidade.getDt_registro() == null) ? null : new java.sql.Timestamp(entidade.getDt_registro().getTime()));
      stmt.setString(17, entidade.getNome_diploma());
      stmt.setString(18, entidade.getProcesso());
      stmt.setString(19, entidade.getLivro());
      stmt.setString(20, entidade.getFolhas());
      stmt.setTimestamp(21, (entidade.getDt_retira_dip() == null) ? null : new java.sql.Timestamp(entidade.getDt_retira_dip().getTime()));
      stmt.setBigDecimal(22, (entidade.getNum_oficio() == null) ? null : new BigDecimal(entidade.getNum_oficio().longValue()));
      stmt.setTimestamp(23, (entidade.getDt_oficio() == null) ? null : new java.sql.Timestamp(entidade.getDt_oficio().getTime()));
      stmt.setString(24, entidade.getObservacao());
      stmt.setString(25, entidade.getSit_diploma());
      stmt.setString(26, entidade.getMotivo_invalidacao());
      stmt.setTimestamp(27, (entidade.getDt_confeccao() == null) ? null : new java.sql.Timestamp(entidade.getDt_confeccao().getTime()));
      stmt.setTimestamp(28, (entidade.getDt_assin_aluno() == null) ? null : new java.sql.Timestamp(entidade.getDt_assin_aluno().getTime()));
      stmt.setTimestamp(29, (entidade.getDt_envio_inst_ext() == null) ? null : new java.sql.Timestamp(entidade.getDt_envio_inst_ext().getTime()));
      stmt.setTimestamp(30, (entidade.getDt_protocolo() == null) ? null : new java.sql.Timestamp(entidade.getDt_protocolo().getTime()));
      stmt.setTimestamp(31, (entidade.getDt_dilig_ida() == null) ? null : new java.sql.Timestamp(entidade.getDt_dilig_ida().getTime()));
      stmt.setTimestamp(32, (entidade.getDt_dilig_volta() == null) ? null : new java.sql.Timestamp(entidade.getDt_dilig_volta().getTime()));
      stmt.setString(33, entidade.getFl_field_01());
      stmt.setString(34, entidade.getFl_field_02());
      stmt.setString(35, entidade.getFl_field_03());
      stmt.setString(36, entidade.getFl_field_04());
      stmt.setString(37, entidade.getFl_field_05());
      stmt.setString(38, entidade.getFl_field_06());
      stmt.setString(39, entidade.getFl_field_07());
      stmt.setString(40, entidade.getFl_field_08());
      stmt.setString(41, entidade.getFl_field_09());
      stmt.setString(42, entidade.getFl_field_10());
      // Only the error slot is registered. The column slots 2 to 42 are input only, so changes the
      // procedure makes to them are not visible here.
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      // The error text is the sole result; callers wanting the row's final values must read them
      // some other way.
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
   * Calls the procedure named a_APrU_LY_H_CURSOS_CONCL_EXT with both states of the row: the old
   * values are input only and the new values are in-out. Only entidadeNova is updated from the
   * outputs. Note the argument order: the new entity comes first in the signature, while the old
   * values come first in the parameter list.
   */
  @Override
  protected String executePrU(Ly_h_cursos_concl_ext entidadeNova, Ly_h_cursos_concl_ext entidadeVelha) {
    if (!this.existeEP("a_APrU_LY_H_CURSOS_CONCL_EXT")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    // 83 placeholders = 1 error slot + 41 old values + 41 new values. Changing the column count
    // means adjusting both blocks and every position after the first block.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_H_CURSOS_CONCL_EXT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      // Positions 2 to 42 hold entidadeVelha's columns in the same order used by the single-entity
      // calls, so the old block lines up with the insert and delete layout.
      stmt.setString(2, entidadeVelha.getAluno());
      stmt.setString(3, entidadeVelha.getCurso());
      stmt.setTimestamp(4, (entidadeVelha.getDt_encerramento() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_encerramento().getTime()));
      stmt.setString(5, entidadeVelha.getOutra_faculdade());
      stmt.setBigDecimal(6, (entidadeVelha.getAno_ingresso() == null) ? null : new BigDecimal(entidadeVelha.getAno_ingresso().shortValue()));
      stmt.setBigDecimal(7, (entidadeVelha.getSem_ingresso() == null) ? null : new BigDecimal(entidadeVelha.getSem_ingresso().byteValue()));
      stmt.setTimestamp(8, (entidadeVelha.getDt_colacao() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_colacao().getTime()));
      stmt.setTimestamp(9, (entidadeVelha.getDt_diploma() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_diploma().getTime()));
      stmt.setTimestamp(10, (entidadeVelha.getDt_reabertura() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_reabertura().getTime()));
      stmt.setString(11, entidadeVelha.getNome_reitor());
      stmt.setBigDecimal(12, (entidadeVelha.getAno_encerramento() == null) ? null : new BigDecimal(entidadeVelha.getAno_encerramento().shortValue()));
      stmt.setBigDecimal(13, (entidadeVelha.getSem_encerramento() == null) ? null : new BigDecimal(entidadeVelha.getSem_encerramento().byteValue()));
      stmt.setString(14, entidadeVelha.getDiploma_faculdade());
      stmt.setString(15, entidadeVelha.getRegistro());
      stmt.setTimestamp(16, (entidadeVelha.getDt_registro() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_registro().getTime()));
      stmt.setString(17, entidadeVelha.getNome_diploma());
      stmt.setString(18, entidadeVelha.getProcesso());
      stmt.setString(19, entidadeVelha.getLivro());
      stmt.setString(20, entidadeVelha.getFolhas());
      stmt.setTimestamp(21, (entidadeVelha.getDt_retira_dip() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_retira_dip().getTime()));
      stmt.setBigDecimal(22, (entidadeVelha.getNum_oficio() == null) ? null : new BigDecimal(entidadeVelha.getNum_oficio().longValue()));
      stmt.setTimestamp(23, (entidadeVelha.getDt_oficio() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_oficio().getTime()));
      stmt.setString(24, entidadeVelha.getObservacao());
      stmt.setString(25, entidadeVelha.getSit_diploma());
      stmt.setString(26, entidadeVelha.getMotivo_invalidacao());
      stmt.setTimestamp(27, (entidadeVelha.getDt_confeccao() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_confeccao().getTime()));
      stmt.setTimestamp(28, (entidadeVelha.getDt_assin_aluno() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_assin_aluno().getTime()));
      stmt.setTimestamp(29, (entidadeVelha.getDt_envio_inst_ext() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_envio_inst_ext().getTime()));
      stmt.setTimestamp(30, (entidadeVelha.getDt_protocolo() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_protocolo().getTime()));
      stmt.setTimestamp(31, (entidadeVelha.getDt_dilig_ida() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_dilig_ida().getTime()));
      stmt.setTimestamp(32, (entidadeVelha.getDt_dilig_volta() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_dilig_volta().getTime()));
      stmt.setString(33, entidadeVelha.getFl_field_01());
      stmt.setString(34, entidadeVelha.getFl_field_02());
      stmt.setString(35, entidadeVelha.getFl_field_03());
      stmt.setString(36, entidadeVelha.getFl_field_04());
      stmt.setString(37, entidadeVelha.getFl_field_05());
      stmt.setString(38, entidadeVelha.getFl_field_06());
      stmt.setString(39, entidadeVelha.getFl_field_07());
      stmt.setString(40, entidadeVelha.getFl_field_08());
      stmt.setString(41, entidadeVelha.getFl_field_09());
      stmt.setString(42, entidadeVelha.getFl_field_10());
      // New values start at 43, so each column sits exactly 41 places after its old value: ALUNO
      // goes from 2 to 43, DT_ENCERRAMENTO from 4 to 45, and FL_FIELD_10 from 42 to 83.
      stmt.setString(43, entidadeNova.getAluno());
      stmt.setString(44, entidadeNova.getCurso());
      stmt.setTimestamp(45, (entidadeNova.getDt_encerramento() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_encerramento().getTime()));
      stmt.setString(46, entidadeNova.getOutra_faculdade());
      stmt.setBigDecimal(47, (entidadeNova.getAno_ingresso() == null) ? null : new BigDecimal(entidadeNova.getAno_ingresso().shortValue()));
      stmt.setBigDecimal(48, (entidadeNova.getSem_ingresso() == null) ? null : new BigDecimal(entidadeNova.getSem_ingresso().byteValue()));
      stmt.setTimestamp(49, (entidadeNova.getDt_colacao() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_colacao().getTime()));
      stmt.setTimestamp(50, (entidadeNova.getDt_diploma() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_diploma().getTime()));
      stmt.setTimestamp(51, (entidadeNova.getDt_reabertura() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_reabertura().getTime()));
      stmt.setString(52, entidadeNova.getNome_reitor());
      stmt.setBigDecimal(53, (entidadeNova.getAno_encerramento() == null) ? null : new BigDecimal(entidadeNova.getAno_encerramento().shortValue()));
      stmt.setBigDecimal(54, (entidadeNova.getSem_encerramento() == null) ? null : new BigDecimal(entidadeNova.getSem_encerramento().byteValue()));
      stmt.setString(55, entidadeNova.getDiploma_faculdade());
      stmt.setString(56, entidadeNova.getRegistro());
      stmt.setTimestamp(57, (entidadeNova.getDt_registro() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_registro().getTime()));
      stmt.setString(58, entidadeNova.getNome_diploma());
      stmt.setString(59, entidadeNova.getProcesso());
      stmt.setString(60, entidadeNova.getLivro());
      stmt.setString(61, entidadeNova.getFolhas());
      stmt.setTimestamp(62, (entidadeNova.getDt_retira_dip() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_retira_dip().getTime()));
      stmt.setBigDecimal(63, (entidadeNova.getNum_oficio() == null) ? null : new BigDecimal(entidadeNova.getNum_oficio().longValue()));
      stmt.setTimestamp(64, (entidadeNova.getDt_oficio() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_oficio().getTime()));
      stmt.setString(65, entidadeNova.getObservacao());
      stmt.setString(66, entidadeNova.getSit_diploma());
      stmt.setString(67, entidadeNova.getMotivo_invalidacao());
      stmt.setTimestamp(68, (entidadeNova.getDt_confeccao() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_confeccao().getTime()));
      stmt.setTimestamp(69, (entidadeNova.getDt_assin_aluno() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_assin_aluno().getTime()));
      stmt.setTimestamp(70, (entidadeNova.getDt_envio_inst_ext() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_envio_inst_ext().getTime()));
      stmt.setTimestamp(71, (entidadeNova.getDt_protocolo() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_protocolo().getTime()));
      stmt.setTimestamp(72, (entidadeNova.getDt_dilig_ida() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_dilig_ida().getTime()));
      stmt.setTimestamp(73, (entidadeNova.getDt_dilig_volta() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_dilig_volta().getTime()));
      stmt.setString(74, entidadeNova.getFl_field_01());
      stmt.setString(75, entidadeNova.getFl_field_02());
      stmt.setString(76, entidadeNova.getFl_field_03());
      stmt.setString(77, entidadeNova.getFl_field_04());
      stmt.setString(78, entidadeNova.getFl_field_05());
      stmt.setString(79, entidadeNova.getFl_field_06());
      stmt.setString(80, entidadeNova.getFl_field_07());
      stmt.setString(81, entidadeNova.getFl_field_08());
      stmt.setString(82, entidadeNova.getFl_field_09());
      stmt.setString(83, entidadeNova.getFl_field_10());
      // Slot 1 and the new-value block 43 to 83 are outputs; 2 to 42 are not registered, so the
      // old entity cannot be changed by the procedure.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(43, Types.VARCHAR);
      stmt.registerOutParameter(44, Types.VARCHAR);
      stmt.registerOutParameter(45, Types.TIMESTAMP);
      stmt.registerOutParameter(46, Types.VARCHAR);
      stmt.registerOutParameter(47, Types.NUMERIC);
      stmt.registerOutParameter(48, Types.NUMERIC);
      stmt.registerOutParameter(49, Types.TIMESTAMP);
      stmt.registerOutParameter(50, Types.TIMESTAMP);
      stmt.registerOutParameter(51, Types.TIMESTAMP);
      stmt.registerOutParameter(52, Types.VARCHAR);
      stmt.registerOutParameter(53, Types.NUMERIC);
      stmt.registerOutParameter(54, Types.NUMERIC);
      stmt.registerOutParameter(55, Types.VARCHAR);
      stmt.registerOutParameter(56, Types.VARCHAR);
      stmt.registerOutParameter(57, Types.TIMESTAMP);
      stmt.registerOutParameter(58, Types.VARCHAR);
      stmt.registerOutParameter(59, Types.VARCHAR);
      stmt.registerOutParameter(60, Types.VARCHAR);
      stmt.registerOutParameter(61, Types.VARCHAR);
      stmt.registerOutParameter(62, Types.TIMESTAMP);
      stmt.registerOutParameter(63, Types.NUMERIC);
      stmt.registerOutParameter(64, Types.TIMESTAMP);
      stmt.registerOutParameter(65, Types.VARCHAR);
      stmt.registerOutParameter(66, Types.VARCHAR);
      stmt.registerOutParameter(67, Types.VARCHAR);
      stmt.registerOutParameter(68, Types.TIMESTAMP);
      stmt.registerOutParameter(69, Types.TIMESTAMP);
      stmt.registerOutParameter(70, Types.TIMESTAMP);
      stmt.registerOutParameter(71, Types.TIMESTAMP);
      stmt.registerOutParameter(72, Types.TIMESTAMP);
      stmt.registerOutParameter(73, Types.TIMESTAMP);
      stmt.registerOutParameter(74, Types.VARCHAR);
      stmt.registerOutParameter(75, Types.VARCHAR);
      stmt.registerOutParameter(76, Types.VARCHAR);
      stmt.registerOutParameter(77, Types.VARCHAR);
      stmt.registerOutParameter(78, Types.VARCHAR);
      stmt.registerOutParameter(79, Types.VARCHAR);
      stmt.registerOutParameter(80, Types.VARCHAR);
      stmt.registerOutParameter(81, Types.VARCHAR);
      stmt.registerOutParameter(82, Types.VARCHAR);
      stmt.registerOutParameter(83, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);
      // Each new-value output is copied into entidadeNova, so a field the procedure returns as
      // NULL is cleared there; entidadeVelha keeps the values it was called with.
      entidadeNova.setAluno(stmt.getString(43));
      entidadeNova.setCurso(stmt.getString(44));
      entidadeNova.setDt_encerramento(stmt.getTimestamp(45));
      entidadeNova.setOutra_faculdade(stmt.getString(46));
      // Year and semester again pass through getObject before getShort or getByte, so a NULL comes
      // back as null, not 0; the same applies to num_oficio at 63.
      entidadeNova.setAno_ingresso(stmt.getObject(47) == null ? null : stmt.getShort(47));
      entidadeNova.setSem_ingresso(stmt.getObject(48) == null ? null : stmt.getByte(48));
      entidadeNova.setDt_colacao(stmt.getTimestamp(49));
      entidadeNova.setDt_diploma(stmt.getTimestamp(50));
      entidadeNova.setDt_reabertura(stmt.getTimestamp(51));
      entidadeNova.setNome_reitor(stmt.getString(52));
      entidadeNova.setAno_encerramento(stmt.getObject(53) == null ? null : stmt.getShort(53));
      entidadeNova.setSem_encerramento(stmt.getObject(54) == null ? null : stmt.getByte(54));
      entidadeNova.setDiploma_faculdade(stmt.getString(55));
      entidadeNova.setRegistro(stmt.getString(56));
      entidadeNova.setDt_registro(stmt.getTimestamp(57));
      entidadeNova.setNome_diploma(stmt.getString(58));
      entidadeNova.setProcesso(stmt.getString(59));
      entidadeNova.setLivro(stmt.getString(60));
      entidadeNova.setFolhas(stmt.getString(61));
      entidadeNova.setDt_retira_dip(stmt.getTimestamp(62));
      entidadeNova.setNum_oficio(stmt.getObject(63) == null ? null : stmt.getLong(63));
      entidadeNova.setDt_oficio(stmt.getTimestamp(64));
      entidadeNova.setObservacao(stmt.getString(65));
      entidadeNova.setSit_diploma(stmt.getString(66));
      entidadeNova.setMotivo_invalidacao(stmt.getString(67));
      entidadeNova.setDt_confeccao(stmt.getTimestamp(68));
      entidadeNova.setDt_assin_aluno(stmt.getTimestamp(69));
      entidadeNova.setDt_envio_inst_ext(stmt.getTimestamp(70));
      entidadeNova.setDt_protocolo(stmt.getTimestamp(71));
      entidadeNova.setDt_dilig_ida(stmt.getTimestamp(72));
      entidadeNova.setDt_dilig_volta(stmt.getTimestamp(73));
      entidadeNova.setFl_field_01(stmt.getString(74));
      entidadeNova.setFl_field_02(stmt.getString(75));
      entidadeNova.setFl_field_03(stmt.getString(76));
      entidadeNova.setFl_field_04(stmt.getString(77));
      entidadeNova.setFl_field_05(stmt.getString(78));
      entidadeNova.setFl_field_06(stmt.getString(79));
      entidadeNova.setFl_field_07(stmt.getString(80));
      entidadeNova.setFl_field_08(stmt.getString(81));
      entidadeNova.setFl_field_09(stmt.getString(82));
      entidadeNova.setFl_field_10(stmt.getString(83));

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {

        throw new TechneApplicationException(e.getMessage());
      }

      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Calls the procedure named a_APoU_LY_H_CURSOS_CONCL_EXT with the same 83-slot layout as
   * executePrU, but registers only slot 1. Neither entity is changed, and the method returns only
   * the procedure's error text, or null when existeEP reports no such procedure.
   */
  @Override
  protected String executePoU(Ly_h_cursos_concl_ext entidadeNova, Ly_h_cursos_concl_ext entidadeVelha) {
    if (!this.existeEP("a_APoU_LY_H_CURSOS_CONCL_EXT")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_H_CURSOS_CONCL_EXT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getAluno());
      stmt.setString(3, entidadeVelha.getCurso());
      stmt.setTimestamp(4, (entidadeVelha.getDt_encerramento() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_encerramento().getTime()));
      stmt.setString(5, entidadeVelha.getOutra_faculdade());
      stmt.setBigDecimal(6, (entidadeVelha.getAno_ingresso() == null) ? null : new BigDecimal(entidadeVelha.getAno_ingresso().shortValue()));
      stmt.setBigDecimal(7, (entidadeVelha.getSem_ingresso() == null) ? null : new BigDecimal(entidadeVelha.getSem_ingresso().byteValue()));
      stmt.setTimestamp(8, (entidadeVelha.getDt_colacao() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_colacao().getTime()));
      stmt.setTimestamp(9, (entidadeVelha.getDt_diploma() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_diploma().getTime()));
      stmt.setTimestamp(10, (entidadeVelha.getDt_reabertura() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_reabertura().getTime()));
      stmt.setString(11, entidadeVelha.getNome_reitor());
      stmt.setBigDecimal(12, (entidadeVelha.getAno_encerramento() == null) ? null : new BigDecimal(entidadeVelha.getAno_encerramento().shortValue()));
      stmt.setBigDecimal(13, (entidadeVelha.getSem_encerramento() == null) ? null : new BigDecimal(entidadeVelha.getSem_encerramento().byteValue()));
      stmt.setString(14, entidadeVelha.getDiploma_faculdade());
      stmt.setString(15, entidadeVelha.getRegistro());
      stmt.setTimestamp(16, (entidadeVelha.getDt_registro() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_registro().getTime()));
      stmt.setString(17, entidadeVelha.getNome_diploma());
      stmt.setString(18, entidadeVelha.getProcesso());
      stmt.setString(19, entidadeVelha.getLivro());
      stmt.setString(20, entidadeVelha.getFolhas());
      stmt.setTimestamp(21, (entidadeVelha.getDt_retira_dip() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_retira_dip().getTime()));
      stmt.setBigDecimal(22, (entidadeVelha.getNum_oficio() == null) ? null : new BigDecimal(entidadeVelha.getNum_oficio().longValue()));
      stmt.setTimestamp(23, (entidadeVelha.getDt_oficio() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_oficio().getTime()));
      stmt.setString(24, entidadeVelha.getObservacao());
      stmt.setString(25, entidadeVelha.getSit_diploma());
      stmt.setString(26, entidadeVelha.getMotivo_invalidacao());
      stmt.setTimestamp(27, (entidadeVelha.getDt_confeccao() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_confeccao().getTime()));
      stmt.setTimestamp(28, (entidadeVelha.getDt_assin_aluno() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_assin_aluno().getTime()));
      stmt.setTimestamp(29, (entidadeVelha.getDt_envio_inst_ext() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_envio_inst_ext().getTime()));
      stmt.setTimestamp(30, (entidadeVelha.getDt_protocolo() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_protocolo().getTime()));
      stmt.setTimestamp(31, (entidadeVelha.getDt_dilig_ida() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_dilig_ida().getTime()));
      stmt.setTimestamp(32, (entidadeVelha.getDt_dilig_volta() == null) ? null : new java.sql.Timestamp(entidadeVelha.getDt_dilig_volta().getTime()));
      stmt.setString(33, entidadeVelha.getFl_field_01());
      stmt.setString(34, entidadeVelha.getFl_field_02());
      stmt.setString(35, entidadeVelha.getFl_field_03());
      stmt.setString(36, entidadeVelha.getFl_field_04());
      stmt.setString(37, entidadeVelha.getFl_field_05());
      stmt.setString(38, entidadeVelha.getFl_field_06());
      stmt.setString(39, entidadeVelha.getFl_field_07());
      stmt.setString(40, entidadeVelha.getFl_field_08());
      stmt.setString(41, entidadeVelha.getFl_field_09());
      stmt.setString(42, entidadeVelha.getFl_field_10());
      stmt.setString(43, entidadeNova.getAluno());
      stmt.setString(44, entidadeNova.getCurso());
      stmt.setTimestamp(45, (entidadeNova.getDt_encerramento() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_encerramento().getTime()));
      stmt.setString(46, entidadeNova.getOutra_faculdade());
      stmt.setBigDecimal(47, (entidadeNova.getAno_ingresso() == null) ? null : new BigDecimal(entidadeNova.getAno_ingresso().shortValue()));
      stmt.setBigDecimal(48, (entidadeNova.getSem_ingresso() == null) ? null : new BigDecimal(entidadeNova.getSem_ingresso().byteValue()));
      stmt.setTimestamp(49, (entidadeNova.getDt_colacao() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_colacao().getTime()));
      stmt.setTimestamp(50, (entidadeNova.getDt_diploma() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_diploma().getTime()));
      stmt.setTimestamp(51, (entidadeNova.getDt_reabertura() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_reabertura().getTime()));
      stmt.setString(52, entidadeNova.getNome_reitor());
      stmt.setBigDecimal(53, (entidadeNova.getAno_encerramento() == null) ? null : new BigDecimal(entidadeNova.getAno_encerramento().shortValue()));
      stmt.setBigDecimal(54, (entidadeNova.getSem_encerramento() == null) ? null : new BigDecimal(entidadeNova.getSem_encerramento().byteValue()));
      stmt.setString(55, entidadeNova.getDiploma_faculdade());
      stmt.setString(56, entidadeNova.getRegistro());
      stmt.setTimestamp(57, (entidadeNova.getDt_registro() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_registro().getTime()));
      stmt.setString(58, entidadeNova.getNome_diploma());
      stmt.setString(59, entidadeNova.getProcesso());
      stmt.setString(60, entidadeNova.getLivro());
      stmt.setString(61, entidadeNova.getFolhas());
      stmt.setTimestamp(62, (entidadeNova.getDt_retira_dip() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_retira_dip().getTime()));
      stmt.setBigDecimal(63, (entidadeNova.getNum_oficio() == null) ? null : new BigDecimal(entidadeNova.getNum_oficio().longValue()));
      stmt.setTimestamp(64, (entidadeNova.getDt_oficio() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_oficio().getTime()));
      stmt.setString(65, entidadeNova.getObservacao());
      stmt.setString(66, entidadeNova.getSit_diploma());
      stmt.setString(67, entidadeNova.getMotivo_invalidacao());
      stmt.setTimestamp(68, (entidadeNova.getDt_confeccao() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_confeccao().getTime()));
      stmt.setTimestamp(69, (entidadeNova.getDt_assin_aluno() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_assin_aluno().getTime()));
      stmt.setTimestamp(70, (entidadeNova.getDt_envio_inst_ext() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_envio_inst_ext().getTime()));
      stmt.setTimestamp(71, (entidadeNova.getDt_protocolo() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_protocolo().getTime()));
      stmt.setTimestamp(72, (entidadeNova.getDt_dilig_ida() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_dilig_ida().getTime()));
      stmt.setTimestamp(73, (entidadeNova.getDt_dilig_volta() == null) ? null : new java.sql.Timestamp(entidadeNova.getDt_dilig_volta().getTime()));
      stmt.setString(74, entidadeNova.getFl_field_01());
      stmt.setString(75, entidadeNova.getFl_field_02());
      stmt.setString(76, entidadeNova.getFl_field_03());
      stmt.setString(77, entidadeNova.getFl_field_04());
      stmt.setString(78, entidadeNova.getFl_field_05());
      stmt.setString(79, entidadeNova.getFl_field_06());
      stmt.setString(80, entidadeNova.getFl_field_07());
      stmt.setString(81, entidadeNova.getFl_field_08());
      stmt.setString(82, entidadeNova.getFl_field_09());
      stmt.setString(83, entidadeNova.getFl_field_10());
      // Only the error slot is an output. Unlike executePrU, the new-value block 43 to 83 is not
      // registered, so nothing is copied back into entidadeNova.
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      // The returned text comes straight from slot 1. A NULL there and a missing procedure both
      // give the caller null.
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
   * Calls the procedure named a_APrD_LY_H_CURSOS_CONCL_EXT with the row being removed. The layout
   * and read-back match executePrI: all 42 slots are in-out, and every column returned by the
   * procedure overwrites the entity passed in.
   */
  @Override
  protected String executePrD(Ly_h_cursos_concl_ext entidade) {
    if (!this.existeEP("a_APrD_LY_H_CURSOS_CONCL_EXT")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_H_CURSOS_CONCL_EXT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setString(2, entidade.getAluno());
      stmt.setString(3, entidade.getCurso());
      stmt.setTimestamp(4, (entidade.getDt_encerramento() == null) ? null : new java.sql.Timestamp(entidade.getDt_encerramento().getTime()));
      stmt.setString(5, entidade.getOutra_faculdade());
      stmt.setBigDecimal(6, (entidade.getAno_ingresso() == null) ? null : new BigDecimal(entidade.getAno_ingresso().shortValue()));
      stmt.setBigDecimal(7, (entidade.getSem_ingresso() == null) ? null : new BigDecimal(entidade.getSem_ingresso().byteValue()));
      stmt.setTimestamp(8, (entidade.getDt_colacao() == null) ? null : new java.sql.Timestamp(entidade.getDt_colacao().getTime()));
      stmt.setTimestamp(9, (entidade.getDt_diploma() == null) ? null : new java.sql.Timestamp(entidade.getDt_diploma().getTime()));
      stmt.setTimestamp(10, (entidade.getDt_reabertura() == null) ? null : new java.sql.Timestamp(entidade.getDt_reabertura().getTime()));
      stmt.setString(11, entidade.getNome_reitor());
      stmt.setBigDecimal(12, (entidade.getAno_encerramento() == null) ? null : new BigDecimal(entidade.getAno_encerramento().shortValue()));
      stmt.setBigDecimal(13, (entidade.getSem_encerramento() == null) ? null : new BigDecimal(entidade.getSem_encerramento().byteValue()));
      stmt.setString(14, entidade.getDiploma_faculdade());
      stmt.setString(15, entidade.getRegistro());
      stmt.setTimestamp(16, (entidade.getDt_registro() == null) ? null : new java.sql.Timestamp(entidade.getDt_registro().getTime()));
      stmt.setString(17, entidade.getNome_diploma());
      stmt.setString(18, entidade.getProcesso());
      stmt.setString(19, entidade.getLivro());
      stmt.setString(20, entidade.getFolhas());
      stmt.setTimestamp(21, (entidade.getDt_retira_dip() == null) ? null : new java.sql.Timestamp(entidade.getDt_retira_dip().getTime()));
      stmt.setBigDecimal(22, (entidade.getNum_oficio() == null) ? null : new BigDecimal(entidade.getNum_oficio().longValue()));
      stmt.setTimestamp(23, (entidade.getDt_oficio() == null) ? null : new java.sql.Timestamp(entidade.getDt_oficio().getTime()));
      stmt.setString(24, entidade.getObservacao());
      stmt.setString(25, entidade.getSit_diploma());
      stmt.setString(26, entidade.getMotivo_invalidacao());
      stmt.setTimestamp(27, (entidade.getDt_confeccao() == null) ? null : new java.sql.Timestamp(entidade.getDt_confeccao().getTime()));
      stmt.setTimestamp(28, (entidade.getDt_assin_aluno() == null) ? null : new java.sql.Timestamp(entidade.getDt_assin_aluno().getTime()));
      stmt.setTimestamp(29, (entidade.getDt_envio_inst_ext() == null) ? null : new java.sql.Timestamp(entidade.getDt_envio_inst_ext().getTime()));
      stmt.setTimestamp(30, (entidade.getDt_protocolo() == null) ? null : new java.sql.Timestamp(entidade.getDt_protocolo().getTime()));
      stmt.setTimestamp(31, (entidade.getDt_dilig_ida() == null) ? null : new java.sql.Timestamp(entidade.getDt_dilig_ida().getTime()));
      stmt.setTimestamp(32, (entidade.getDt_dilig_volta() == null) ? null : new java.sql.Timestamp(entidade.getDt_dilig_volta().getTime()));
      stmt.setString(33, entidade.getFl_field_01());
      stmt.setString(34, entidade.getFl_field_02());
      stmt.setString(35, entidade.getFl_field_03());
      stmt.setString(36, entidade.getFl_field_04());
      stmt.setString(37, entidade.getFl_field_05());
      stmt.setString(38, entidade.getFl_field_06());
      stmt.setString(39, entidade.getFl_field_07());
      stmt.setString(40, entidade.getFl_field_08());
      stmt.setString(41, entidade.getFl_field_09());
      stmt.setString(42, entidade.getFl_field_10());
      // As in executePrI, each slot is registered so that the 41 columns can be read back after
      // execute. The types must match the read calls below, for example NUMERIC at 6 for the
      // getShort at 6.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);
      stmt.registerOutParameter(4, Types.TIMESTAMP);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.NUMERIC);
      stmt.registerOutParameter(7, Types.NUMERIC);
      stmt.registerOutParameter(8, Types.TIMESTAMP);
      stmt.registerOutParameter(9, Types.TIMESTAMP);
      stmt.registerOutParameter(10, Types.TIMESTAMP);
      stmt.registerOutParameter(11, Types.VARCHAR);
      stmt.registerOutParameter(12, Types.NUMERIC);
      stmt.registerOutParameter(13, Types.NUMERIC);
      stmt.registerOutParameter(14, Types.VARCHAR);
      stmt.registerOutParameter(15, Types.VARCHAR);
      stmt.registerOutParameter(16, Types.TIMESTAMP);
      stmt.registerOutParameter(17, Types.VARCHAR);
      stmt.registerOutParameter(18, Types.VARCHAR);
      stmt.registerOutParameter(19, Types.VARCHAR);
      stmt.registerOutParameter(20, Types.VARCHAR);
      stmt.registerOutParameter(21, Types.TIMESTAMP);
      stmt.registerOutParameter(22, Types.NUMERIC);
      stmt.registerOutParameter(23, Types.TIMESTAMP);
      stmt.registerOutParameter(24, Types.VARCHAR);
      stmt.registerOutParameter(25, Types.VARCHAR);
      stmt.registerOutParameter(26, Types.VARCHAR);
      stmt.registerOutParameter(27, Types.TIMESTAMP);
      stmt.registerOutParameter(28, Types.TIMESTAMP);
      stmt.registerOutParameter(29, Types.TIMESTAMP);
      stmt.registerOutParameter(30, Types.TIMESTAMP);
      stmt.registerOutParameter(31, Types.TIMESTAMP);
      stmt.registerOutParameter(32, Types.TIMESTAMP);
      stmt.registerOutParameter(33, Types.VARCHAR);
      stmt.registerOutParameter(34, Types.VARCHAR);
      stmt.registerOutParameter(35, Types.VARCHAR);
      stmt.registerOutParameter(36, Types.VARCHAR);
      stmt.registerOutParameter(37, Types.VARCHAR);
      stmt.registerOutParameter(38, Types.VARCHAR);
      stmt.registerOutParameter(39, Types.VARCHAR);
      stmt.registerOutParameter(40, Types.VARCHAR);
      stmt.registerOutParameter(41, Types.VARCHAR);
      stmt.registerOutParameter(42, Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);
      // The entity is rewritten in place with the procedure's outputs, including nulls, so a
      // caller that keeps using it sees the procedure's values rather than the ones it passed in.
      entidade.setAluno(stmt.getString(2));
      entidade.setCurso(stmt.getString(3));
      entidade.setDt_encerramento(stmt.getTimestamp(4));
      entidade.setOutra_faculdade(stmt.getString(5));
      entidade.setAno_ingresso(stmt.getObject(6) == null ? null : stmt.getShort(6));
      entidade.setSem_ingresso(stmt.getObject(7) == null ? null : stmt.getByte(7));
      entidade.setDt_colacao(stmt.getTimestamp(8));
      entidade.setDt_diploma(stmt.getTimestamp(9));
      entidade.setDt_reabertura(stmt.getTimestamp(10));
      entidade.setNome_reitor(stmt.getString(11));
      entidade.setAno_encerramento(stmt.getObject(12) == null ? null : stmt.getShort(12));
      entidade.setSem_encerramento(stmt.getObject(13) == null ? null : stmt.getByte(13));
      entidade.setDiploma_faculdade(stmt.getString(14));
      entidade.setRegistro(stmt.getString(15));
      entidade.setDt_registro(stmt.getTimestamp(16));
      entidade.setNome_diploma(stmt.getString(17));
      entidade.setProcesso(stmt.getString(18));
      entidade.setLivro(stmt.getString(19));
      entidade.setFolhas(stmt.getString(20));
      entidade.setDt_retira_dip(stmt.getTimestamp(21));
      entidade.setNum_oficio(stmt.getObject(22) == null ? null : stmt.getLong(22));
      entidade.setDt_oficio(stmt.getTimestamp(23));
      entidade.setObservacao(stmt.getString(24));
      entidade.setSit_diploma(stmt.getString(25));
      entidade.setMotivo_invalidacao(stmt.getString(26));
      entidade.setDt_confeccao(stmt.getTimestamp(27));
      entidade.setDt_assin_aluno(stmt.getTimestamp(28));
      entidade.setDt_envio_inst_ext(stmt.getTimestamp(29));
      entidade.setDt_protocolo(stmt.getTimestamp(30));
      entidade.setDt_dilig_ida(stmt.getTimestamp(31));
      entidade.setDt_dilig_volta(stmt.getTimestamp(32));
      entidade.setFl_field_01(stmt.getString(33));
      entidade.setFl_field_02(stmt.getString(34));
      entidade.setFl_field_03(stmt.getString(35));
      entidade.setFl_field_04(stmt.getString(36));
      entidade.setFl_field_05(stmt.getString(37));
      entidade.setFl_field_06(stmt.getString(38));
      entidade.setFl_field_07(stmt.getString(39));
      entidade.setFl_field_08(stmt.getString(40));
      entidade.setFl_field_09(stmt.getString(41));
      entidade.setFl_field_10(stmt.getString(42));

      return erro;
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {

        throw new TechneApplicationException(e.getMessage());
      }

      throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Calls the procedure named a_APoD_LY_H_CURSOS_CONCL_EXT with the removed row's 41 columns as
   * input only. Its one output is the error text in slot 1, which the method returns unchanged; if
   * existeEP reports no such procedure it returns null and does nothing else.
   */
  @Override
  protected String executePoD(Ly_h_cursos_concl_ext entidade) {
    if (!this.existeEP("a_APoD_LY_H_CURSOS_CONCL_EXT")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_H_CURSOS_CONCL_EXT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


      stmt.setString(1, null);
      stmt.setString(2, entidade.getAluno());
      stmt.setString(3, entidade.getCurso());
      stmt.setTimestamp(4, (entidade.getDt_encerramento() == null) ? null : new java.sql.Timestamp(entidade.getDt_encerramento().getTime()));
      stmt.setString(5, entidade.getOutra_faculdade());
      stmt.setBigDecimal(6, (entidade.getAno_ingresso() == null) ? null : new BigDecimal(entidade.getAno_ingresso().shortValue()));
      stmt.setBigDecimal(7, (entidade.getSem_ingresso() == null) ? null : new BigDecimal(entidade.getSem_ingresso().byteValue()));
      stmt.setTimestamp(8, (entidade.getDt_colacao() == null) ? null : new java.sql.Timestamp(entidade.getDt_colacao().getTime()));
      stmt.setTimestamp(9, (entidade.getDt_diploma() == null) ? null : new java.sql.Timestamp(entidade.getDt_diploma().getTime()));
      stmt.setTimestamp(10, (entidade.getDt_reabertura() == null) ? null : new java.sql.Timestamp(entidade.getDt_reabertura().getTime()));
      stmt.setString(11, entidade.getNome_reitor());
      stmt.setBigDecimal(12, (entidade.getAno_encerramento() == null) ? null : new BigDecimal(entidade.getAno_encerramento().shortValue()));
      stmt.setBigDecimal(13, (entidade.getSem_encerramento() == null) ? null : new BigDecimal(entidade.getSem_encerramento().byteValue()));
      stmt.setString(14, entidade.getDiploma_faculdade());
      stmt.setString(15, entidade.getRegistro());
      stmt.setTimestamp(16, (entidade.getDt_registro() == null) ? null : new java.sql.Timestamp(entidade.getDt_registro().getTime()));
      stmt.setString(17, entidade.getNome_diploma());
      stmt.setString(18, entidade.getProcesso());
      stmt.setString(19, entidade.getLivro());
      stmt.setString(20, entidade.getFolhas());
      stmt.setTimestamp(21, (entidade.getDt_retira_dip() == null) ? null : new java.sql.Timestamp(entidade.getDt_retira_dip().getTime()));
      stmt.setBigDecimal(22, (entidade.getNum_oficio() == null) ? null : new BigDecimal(entidade.getNum_oficio().longValue()));
      stmt.setTimestamp(23, (entidade.getDt_oficio() == null) ? null : new java.sql.Timestamp(entidade.getDt_oficio().getTime()));
      stmt.setString(24, entidade.getObservacao());
      stmt.setString(25, entidade.getSit_diploma());
      stmt.setString(26, entidade.getMotivo_invalidacao());
      stmt.setTimestamp(27, (entidade.getDt_confeccao() == null) ? null : new java.sql.Timestamp(entidade.getDt_confeccao().getTime()));
      stmt.setTimestamp(28, (entidade.getDt_assin_aluno() == null) ? null : new java.sql.Timestamp(entidade.getDt_assin_aluno().getTime()));
      stmt.setTimestamp(29, (entidade.getDt_envio_inst_ext() == null) ? null : new java.sql.Timestamp(entidade.getDt_envio_inst_ext().getTime()));
      stmt.setTimestamp(30, (entidade.getDt_protocolo() == null) ? null : new java.sql.Timestamp(entidade.getDt_protocolo().getTime()));
      stmt.setTimestamp(31, (entidade.getDt_dilig_ida() == null) ? null : new java.sql.Timestamp(entidade.getDt_dilig_ida().getTime()));
      stmt.setTimestamp(32, (entidade.getDt_dilig_volta() == null) ? null : new java.sql.Timestamp(entidade.getDt_dilig_volta().getTime()));
      stmt.setString(33, entidade.getFl_field_01());
      stmt.setString(34, entidade.getFl_field_02());
      stmt.setString(35, entidade.getFl_field_03());
      stmt.setString(36, entidade.getFl_field_04());
      stmt.setString(37, entidade.getFl_field_05());
      stmt.setString(38, entidade.getFl_field_06());
      stmt.setString(39, entidade.getFl_field_07());
      stmt.setString(40, entidade.getFl_field_08());
      stmt.setString(41, entidade.getFl_field_09());
      stmt.setString(42, entidade.getFl_field_10());
      // Only slot 1 is registered, so the entity is never changed by this call; this matches
      // executePoI and executePoU.
      stmt.registerOutParameter(1, Types.VARCHAR);

      stmt.execute();

      // The error text is the sole result; as in the other calls, an SQLException from any step
      // becomes a TechneApplicationException with only the message kept.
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
