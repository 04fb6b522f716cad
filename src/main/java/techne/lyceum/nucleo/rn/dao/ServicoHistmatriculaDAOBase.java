/*
 * Describes the LY_HISTMATRICULA table to the generic ServicoDAO and guards every write to it: a
 * 42-entry column list, a key-to-text message table, validation hooks for insertion, update and
 * removal, and wrappers for optional stored procedures. Every validation failure throws a
 * LyceumException whose text comes from getErrorMessage, so the first broken rule stops the
 * operation. validarCampos chooses which entity to check by operation; the foreign key checks
 * query parent tables only for new or changed values; the reference checks block removal while
 * child rows match the old key. The executeP methods pass all columns by position in column-list
 * order and return null when existeEP reports the procedure absent.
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
import techne.lyceum.nucleo.tabela.Ly_histmatricula;

public abstract class ServicoHistmatriculaDAOBase extends ServicoDAO<Ly_histmatricula> {

  /**
   * The procedure names in the executeP methods also end in LY_HISTMATRICULA, written out as
   * literals, so they do not follow a change to the value returned here.
   */
  public String getTabela() {
    return "LY_HISTMATRICULA";
  }

  /**
   * Builds a fresh list on each call, one DataMap per column with the keys nomeColuna, tipoColuna
   * and tamanhoColuna, 42 entries in a fixed order. That order is the order of procedure
   * parameters 2 to 43, and most sizes are the limits enforced in validarTamanhoCampos, so a
   * column added, removed or moved here has to be changed in those places at the same position.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas =  new ArrayList<DataMap>();

    // Definição da coluna aluno.
    DataMap aluno = new DataMap();
    // ALUNO is a 20-character code; validarNull requires it, validarTamanhoCampos rejects a 21st
    // character, and it is one of the five values every reference query matches on, together with
    // ORDEM, ANO, SEMESTRE and DISCIPLINA.
    aluno.put("nomeColuna", "ALUNO");
    aluno.put("tipoColuna", "T_CODIGO");
    aluno.put("tamanhoColuna", 20);
    listaColunas.add(aluno);
    // Definição da coluna ordem.
    DataMap ordem = new DataMap();
    // Size 3 is enforced on the decimal string of the number, so 999 passes and 1000, four
    // characters, is rejected; ORDEM with ALUNO also forms the composite lookup into
    // LY_HIST_FACULDADE.
    ordem.put("nomeColuna", "ORDEM");
    ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
    ordem.put("tamanhoColuna", 3);
    listaColunas.add(ordem);
    // Definição da coluna ano.
    DataMap ano = new DataMap();
    // Size 4 is enforced the same way as ORDEM, by the length of toString(), so 9999 passes and
    // 10000 fails; ANO with SEMESTRE forms the lookup into LY_PERIODO_LETIVO.
    ano.put("nomeColuna", "ANO");
    ano.put("tipoColuna", "T_ANO");
    ano.put("tamanhoColuna", 4);
    listaColunas.add(ano);
    // Definição da coluna semestre.
    DataMap semestre = new DataMap();
    // Size 2 allows at most 99; the stored-procedure read-back fetches it with getByte, so the
    // entity holds it as a byte value, and the period lookup binds it to the PERIODO column, not a
    // SEMESTRE column.
    semestre.put("nomeColuna", "SEMESTRE");
    semestre.put("tipoColuna", "T_SEMESTRE2");
    semestre.put("tamanhoColuna", 2);
    listaColunas.add(semestre);
    // Definição da coluna disciplina.
    DataMap disciplina = new DataMap();
    // DISCIPLINA is required by validarNull and, when new or changed, must exist in LY_DISCIPLINA
    // according to validarForeignKeyFkLyHistmDiscipHiLyDisci.
    disciplina.put("nomeColuna", "DISCIPLINA");
    disciplina.put("tipoColuna", "T_CODIGO");
    disciplina.put("tamanhoColuna", 20);
    listaColunas.add(disciplina);
    // Definição da coluna turma.
    DataMap turma = new DataMap();
    // TURMA is optional: only its length is checked, with the same 20-character limit as the other
    // T_CODIGO columns.
    turma.put("nomeColuna", "TURMA");
    turma.put("tipoColuna", "T_CODIGO");
    turma.put("tamanhoColuna", 20);
    listaColunas.add(turma);
    // Definição da coluna nota_final.
    DataMap nota_final = new DataMap();
    // NOTA_FINAL is free text of up to 15 characters, separate from the numeric NOTA_FINAL_NUM
    // further down; nothing here keeps the two consistent.
    nota_final.put("nomeColuna", "NOTA_FINAL");
    nota_final.put("tipoColuna", "T_ALFASMALL");
    nota_final.put("tamanhoColuna", 15);
    listaColunas.add(nota_final);
    // Definição da coluna situacao_hist.
    DataMap situacao_hist = new DataMap();
    // SITUACAO_HIST is one of the seven columns validarNull requires; its size 20 is also the
    // length limit checked for it.
    situacao_hist.put("nomeColuna", "SITUACAO_HIST");
    situacao_hist.put("tipoColuna", "T_SIT_HISTMATRICULA");
    situacao_hist.put("tamanhoColuna", 20);
    listaColunas.add(situacao_hist);
    // Definição da coluna perc_presenca.
    DataMap perc_presenca = new DataMap();
    // Size 5 is used as a count of significant digits, not characters: validarTamanhoCampos rounds
    // to 4 decimal places first, so 1.23456 becomes 1.2346, five digits, and passes, while
    // 12.34567 becomes 12.3457, six digits, and fails.
    perc_presenca.put("nomeColuna", "PERC_PRESENCA");
    perc_presenca.put("tipoColuna", "T_PERCENTUAL54");
    perc_presenca.put("tamanhoColuna", 5);
    listaColunas.add(perc_presenca);
    // Definição da coluna horas_aula.
    DataMap horas_aula = new DataMap();
    // Size 10 is the significant-digit limit after rounding to 2 decimal places; CREDITOS and
    // NOTA_FINAL_NUM share this type and the same rule.
    horas_aula.put("nomeColuna", "HORAS_AULA");
    horas_aula.put("tipoColuna", "T_DECIMAL_MEDIO");
    horas_aula.put("tamanhoColuna", 10);
    listaColunas.add(horas_aula);
    // Definição da coluna creditos.
    DataMap creditos = new DataMap();
    // Bound as a BigDecimal at procedure position 12 and checked like HORAS_AULA: rounded to 2
    // places, then at most 10 significant digits.
    creditos.put("nomeColuna", "CREDITOS");
    creditos.put("tipoColuna", "T_DECIMAL_MEDIO");
    creditos.put("tamanhoColuna", 10);
    listaColunas.add(creditos);
    // Definição da coluna nome_disc_orig.
    DataMap nome_disc_orig = new DataMap();
    // Typed plainly as varchar rather than a named domain like its neighbours; the 150 limit is
    // applied as a character count.
    nome_disc_orig.put("nomeColuna", "NOME_DISC_ORIG");
    nome_disc_orig.put("tipoColuna", "varchar");
    nome_disc_orig.put("tamanhoColuna", 150);
    listaColunas.add(nome_disc_orig);
    // Definição da coluna aulas_dadas.
    DataMap aulas_dadas = new DataMap();
    // Size 12 is the significant-digit limit after rounding to 4 decimal places, the same rule
    // used for AULAS_PREVISTAS.
    aulas_dadas.put("nomeColuna", "AULAS_DADAS");
    aulas_dadas.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
    aulas_dadas.put("tamanhoColuna", 12);
    listaColunas.add(aulas_dadas);
    // Definição da coluna observacao.
    DataMap observacao = new DataMap();
    // OBSERVACAO allows 2000 characters, the same width as the ten FL_FIELD columns at the end of
    // the list.
    observacao.put("nomeColuna", "OBSERVACAO");
    observacao.put("tipoColuna", "T_ALFAEXTRALARGE");
    observacao.put("tamanhoColuna", 2000);
    listaColunas.add(observacao);
    // Definição da coluna num_func.
    DataMap num_func = new DataMap();
    // NUM_FUNC is held as a Long; size 15 is checked on its decimal string, and a new or changed
    // value must exist in LY_DOCENTE.
    num_func.put("nomeColuna", "NUM_FUNC");
    num_func.put("tipoColuna", "T_NUMFUNC");
    num_func.put("tamanhoColuna", 15);
    listaColunas.add(num_func);
    // Definição da coluna lanc_deb.
    DataMap lanc_deb = new DataMap();
    // LANC_DEB is held as a Long; the size check counts the characters of its decimal string, so
    // 10 digits pass and 11 fail.
    lanc_deb.put("nomeColuna", "LANC_DEB");
    lanc_deb.put("tipoColuna", "T_NUMERO");
    lanc_deb.put("tamanhoColuna", 10);
    listaColunas.add(lanc_deb);
    // Definição da coluna aulas_previstas.
    DataMap aulas_previstas = new DataMap();
    // Same domain and rounding rule as AULAS_DADAS: 4 decimal places, then at most 12 significant
    // digits.
    aulas_previstas.put("nomeColuna", "AULAS_PREVISTAS");
    aulas_previstas.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
    aulas_previstas.put("tamanhoColuna", 12);
    listaColunas.add(aulas_previstas);
    // Definição da coluna num_chamada.
    DataMap num_chamada = new DataMap();
    // NUM_CHAMADA is a Long checked on its decimal string; read back from procedures through
    // getObject so a database null stays null.
    num_chamada.put("nomeColuna", "NUM_CHAMADA");
    num_chamada.put("tipoColuna", "T_NUMERO");
    num_chamada.put("tamanhoColuna", 10);
    listaColunas.add(num_chamada);
    // Definição da coluna nivel_presenca.
    DataMap nivel_presenca = new DataMap();
    // NIVEL_PRESENCA is required by validarNull even though its domain is the same small text type
    // as the optional NOTA_FINAL.
    nivel_presenca.put("nomeColuna", "NIVEL_PRESENCA");
    nivel_presenca.put("tipoColuna", "T_ALFASMALL");
    nivel_presenca.put("tamanhoColuna", 15);
    listaColunas.add(nivel_presenca);
    // Definição da coluna serie.
    DataMap serie = new DataMap();
    // SERIE is read back as a short; 3 characters of its decimal string allow values up to 999.
    serie.put("nomeColuna", "SERIE");
    serie.put("tipoColuna", "T_NUMERO_PEQUENO");
    serie.put("tamanhoColuna", 3);
    listaColunas.add(serie);
    // Definição da coluna grupo_eletiva.
    DataMap grupo_eletiva = new DataMap();
    // GRUPO_ELETIVA, like the two SUBTURMA columns below, is optional and only length-checked at
    // 20 characters.
    grupo_eletiva.put("nomeColuna", "GRUPO_ELETIVA");
    grupo_eletiva.put("tipoColuna", "T_CODIGO");
    grupo_eletiva.put("tamanhoColuna", 20);
    listaColunas.add(grupo_eletiva);
    // Definição da coluna subturma1.
    DataMap subturma1 = new DataMap();
    subturma1.put("nomeColuna", "SUBTURMA1");
    subturma1.put("tipoColuna", "T_CODIGO");
    subturma1.put("tamanhoColuna", 20);
    listaColunas.add(subturma1);
    // Definição da coluna subturma2.
    DataMap subturma2 = new DataMap();
    subturma2.put("nomeColuna", "SUBTURMA2");
    subturma2.put("tipoColuna", "T_CODIGO");
    subturma2.put("tamanhoColuna", 20);
    listaColunas.add(subturma2);
    // Definição da coluna sit_detalhe.
    DataMap sit_detalhe = new DataMap();
    // SIT_DETALHE is optional, but a non-null new or changed value must exist in
    // LY_SIT_DETALHE_MATRICULA; its limit is 50 characters.
    sit_detalhe.put("nomeColuna", "SIT_DETALHE");
    sit_detalhe.put("tipoColuna", "T_ALFAMEDIUM");
    sit_detalhe.put("tamanhoColuna", 50);
    listaColunas.add(sit_detalhe);
    // Definição da coluna dt_inicio.
    DataMap dt_inicio = new DataMap();
    // No size check applies to the date columns; they are bound to procedures as timestamps and
    // read back as timestamps, and 23 is only the size recorded here.
    dt_inicio.put("nomeColuna", "DT_INICIO");
    dt_inicio.put("tipoColuna", "T_DATA");
    dt_inicio.put("tamanhoColuna", 23);
    listaColunas.add(dt_inicio);
    // Definição da coluna dt_fim.
    DataMap dt_fim = new DataMap();
    dt_fim.put("nomeColuna", "DT_FIM");
    dt_fim.put("tipoColuna", "T_DATA");
    dt_fim.put("tamanhoColuna", 23);
    listaColunas.add(dt_fim);
    // Definição da coluna cobranca_sep.
    DataMap cobranca_sep = new DataMap();
    // A single character; validarTamanhoCampos rejects anything longer, and the procedures
    // register this position as CHAR rather than VARCHAR.
    cobranca_sep.put("nomeColuna", "COBRANCA_SEP");
    cobranca_sep.put("tipoColuna", "T_SIMNAO");
    cobranca_sep.put("tamanhoColuna", 1);
    listaColunas.add(cobranca_sep);
    // Definição da coluna dt_ultalt.
    DataMap dt_ultalt = new DataMap();
    // Handled like the other dates: no validation here, sent and read back as a timestamp.
    dt_ultalt.put("nomeColuna", "DT_ULTALT");
    dt_ultalt.put("tipoColuna", "T_DATA");
    dt_ultalt.put("tamanhoColuna", 23);
    listaColunas.add(dt_ultalt);
    // Definição da coluna dt_matricula.
    DataMap dt_matricula = new DataMap();
    dt_matricula.put("nomeColuna", "DT_MATRICULA");
    dt_matricula.put("tipoColuna", "T_DATA");
    dt_matricula.put("tamanhoColuna", 23);
    listaColunas.add(dt_matricula);
    // Definição da coluna nota_final_num.
    DataMap nota_final_num = new DataMap();
    // Numeric counterpart of NOTA_FINAL, checked with 2 decimal places and at most 10 significant
    // digits.
    nota_final_num.put("nomeColuna", "NOTA_FINAL_NUM");
    nota_final_num.put("tipoColuna", "T_DECIMAL_MEDIO");
    nota_final_num.put("tamanhoColuna", 10);
    listaColunas.add(nota_final_num);
    // Definição da coluna area_conhecimento.
    DataMap area_conhecimento = new DataMap();
    // AREA_CONHECIMENTO is optional, limited to 100 characters.
    area_conhecimento.put("nomeColuna", "AREA_CONHECIMENTO");
    area_conhecimento.put("tipoColuna", "T_ALFALARGE");
    area_conhecimento.put("tamanhoColuna", 100);
    listaColunas.add(area_conhecimento);
    // Definição da coluna tipo_aprovacao.
    DataMap tipo_aprovacao = new DataMap();
    // Also typed plainly as varchar; the length limit checked for TIPO_APROVACAO is 40.
    tipo_aprovacao.put("nomeColuna", "TIPO_APROVACAO");
    tipo_aprovacao.put("tipoColuna", "varchar");
    tipo_aprovacao.put("tamanhoColuna", 40);
    listaColunas.add(tipo_aprovacao);
    // Definição da coluna fl_field_01.
    DataMap fl_field_01 = new DataMap();
    // FL_FIELD_01 to FL_FIELD_10 are ten identical 2000-character text columns; each has its own
    // length check and message key, and they occupy procedure positions 34 to 43.
    fl_field_01.put("nomeColuna", "FL_FIELD_01");
    fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_01.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_01);
    // Definição da coluna fl_field_02.
    DataMap fl_field_02 = new DataMap();
    fl_field_02.put("nomeColuna", "FL_FIELD_02");
    fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_02.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_02);
    // Definição da coluna fl_field_03.
    DataMap fl_field_03 = new DataMap();
    fl_field_03.put("nomeColuna", "FL_FIELD_03");
    fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_03.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_03);
    // Definição da coluna fl_field_04.
    DataMap fl_field_04 = new DataMap();
    fl_field_04.put("nomeColuna", "FL_FIELD_04");
    fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_04.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_04);
    // Definição da coluna fl_field_05.
    DataMap fl_field_05 = new DataMap();
    fl_field_05.put("nomeColuna", "FL_FIELD_05");
    fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_05.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_05);
    // Definição da coluna fl_field_06.
    DataMap fl_field_06 = new DataMap();
    fl_field_06.put("nomeColuna", "FL_FIELD_06");
    fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_06.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_06);
    // Definição da coluna fl_field_07.
    DataMap fl_field_07 = new DataMap();
    fl_field_07.put("nomeColuna", "FL_FIELD_07");
    fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_07.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_07);
    // Definição da coluna fl_field_08.
    DataMap fl_field_08 = new DataMap();
    fl_field_08.put("nomeColuna", "FL_FIELD_08");
    fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_08.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_08);
    // Definição da coluna fl_field_09.
    DataMap fl_field_09 = new DataMap();
    fl_field_09.put("nomeColuna", "FL_FIELD_09");
    fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_09.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_09);
    // Definição da coluna fl_field_10.
    DataMap fl_field_10 = new DataMap();
    fl_field_10.put("nomeColuna", "FL_FIELD_10");
    fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
    fl_field_10.put("tamanhoColuna", 2000);
    listaColunas.add(fl_field_10);

    // The caller receives the list just built, so changes it makes to the list or its maps do not
    // affect later calls.
    return listaColunas;
  }

  /**
   * Maps a message key to display text through a chain of exact string comparisons. For a known
   * key it asks MensagemLyceum for a translation and, when the lookup hands back the key itself,
   * returns a built-in Portuguese text instead. An unknown key falls through to the end and is
   * returned unchanged, so a misspelt key appears to the user as the raw key. A null chave fails
   * with NullPointerException at the first equals.
   */
  public String getErrorMessage(String chave) {
    // Validações NULL
    if (chave.equals("lyceum.ly_histmatricula.cadastro.campo.aluno." 
                   + "nao.informado")) {
      // A lookup that returns its own argument is read as no bundle entry; otherwise the else
      // branch looks the same key up again, written as a literal, and returns the configured text.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Campo aluno não informado.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "campo.aluno.nao.informado");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.campo." 
                          + "ordem.nao.informado")) {
      // Same pattern for every required column: aluno, ordem, ano, semestre, disciplina,
      // situacao_hist and nivel_presenca, the seven keys validarNull can throw.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Campo ordem não informado.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "campo.ordem.nao.informado");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.campo.ano." 
                          + "nao.informado")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Campo ano não informado.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "campo.ano.nao.informado");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.campo." 
                          + "semestre.nao.informado")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Campo semestre não informado.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "campo.semestre.nao.informado");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.campo." 
                          + "disciplina.nao.informado")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Campo disciplina não informado.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "campo.disciplina.nao.informado");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.campo." 
                          + "situacao_hist.nao.informado")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Campo situacao_hist não informado.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "campo.situacao_hist.nao.informado");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.campo." 
                          + "nivel_presenca.nao.informado")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Campo nivel_presenca não informado.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "campo.nivel_presenca.nao.informado");
      }
    // Validações Tamanho Campo
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.aluno.nao.permitido")) {
      // From here the tamanho keys correspond one to one to the length checks in
      // validarTamanhoCampos, so a new check there needs a matching branch here or its exception
      // text is the bare key.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo aluno não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.aluno.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.ordem.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo ordem não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.ordem.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.ano.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo ano não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.ano.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.semestre.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo semestre não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.semestre.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.disciplina.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo disciplina não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.disciplina.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.turma.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo turma não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.turma.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.nota_final.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo nota_final não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.nota_final.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.situacao_hist.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo situacao_hist não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.situacao_hist.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.perc_presenca.nao.permitido")) {
      // The perc_presenca tamanho key is the one thrown when the rounded value has more than 5
      // significant digits.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo perc_presenca não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.perc_presenca.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.precisao" 
                          + ".campo.perc_presenca.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Precisão do campo perc_presenca não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "precisao.campo.perc_presenca.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.horas_aula.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo horas_aula não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.horas_aula.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.precisao" 
                          + ".campo.horas_aula.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Precisão do campo horas_aula não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "precisao.campo.horas_aula.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.creditos.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo creditos não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.creditos.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.precisao" 
                          + ".campo.creditos.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Precisão do campo creditos não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "precisao.campo.creditos.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.nome_disc_orig.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo nome_disc_orig não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.nome_disc_orig.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.aulas_dadas.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo aulas_dadas não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.aulas_dadas.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.precisao" 
                          + ".campo.aulas_dadas.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Precisão do campo aulas_dadas não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "precisao.campo.aulas_dadas.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.observacao.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo observacao não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.observacao.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.num_func.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo num_func não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.num_func.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.lanc_deb.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo lanc_deb não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.lanc_deb.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.aulas_previstas.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo aulas_previstas não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.aulas_previstas.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.precisao" 
                          + ".campo.aulas_previstas.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Precisão do campo aulas_previstas não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "precisao.campo.aulas_previstas.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.num_chamada.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo num_chamada não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.num_chamada.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.nivel_presenca.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo nivel_presenca não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.nivel_presenca.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.serie.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo serie não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.serie.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.grupo_eletiva.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo grupo_eletiva não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.grupo_eletiva.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.subturma1.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo subturma1 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.subturma1.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.subturma2.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo subturma2 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.subturma2.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.sit_detalhe.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo sit_detalhe não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.sit_detalhe.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.cobranca_sep.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo cobranca_sep não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.cobranca_sep.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.nota_final_num.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo nota_final_num não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.nota_final_num.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.precisao" 
                          + ".campo.nota_final_num.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Precisão do campo nota_final_num não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "precisao.campo.nota_final_num.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.area_conhecimento.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo area_conhecimento não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.area_conhecimento.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.tipo_aprovacao.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo tipo_aprovacao não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.tipo_aprovacao.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_01.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_01 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_01.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_02.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_02 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_02.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_03.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_03 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_03.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_04.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_04 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_04.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_05.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_05 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_05.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_06.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_06 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_06.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_07.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_07 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_07.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_08.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_08 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_08.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_09.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_09 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_09.nao.permitido");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.tamanho" 
                          + ".campo.fl_field_10.nao.permitido")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Tamanho do campo fl_field_10 não permitido.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro."
                                  + "tamanho.campo.fl_field_10.nao.permitido");
      }
    // Validações Primary Key. 
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.histmatricula." 
                            + "nao.cadastrado")) {
      // Thrown by validarPrimaryKey on removal when the old key is null or absent, and on update
      // when a non-null new key is absent.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Histmatricula não cadastrado.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "histmatricula.nao.cadastrado");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.histmatricula." 
                            + "ja.cadastrado")) {
      // Thrown by validarPrimaryKey on insertion when the new entity's key already exists in the
      // repository.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Histmatricula já cadastrado.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "histmatricula.ja.cadastrado");
      }
    // Validações Foreign Key. 
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.insercao.nao." 
                            + "permitida.nao.existe.sitdetalhematricula." 
                            + "associado.a.histmatricula")) {
      // The foreign key checks build this key by placing operacao.toString().toLowerCase() after
      // cadastro, so it is matched only when that text is exactly insercao; any other spelling
      // falls through to the final return.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Inserção não permitida: não existe SitDetalheMatricula "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "insercao.nao.permitida.nao.existe.sitdetalhematricula." 
                                  + "associado.a.histmatricula");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.alteracao.nao." 
                            + "permitida.nao.existe.sitdetalhematricula." 
                            + "associado.a.histmatricula")) {
      // Matched when the lower-cased operation text is alteracao; the insertion and update
      // variants of each parent table differ only in that segment.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Alteração não permitida: não existe SitDetalheMatricula "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "alteracao.nao.permitida.nao.existe.sitdetalhematricula." 
                                  + "associado.a.histmatricula");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.insercao.nao." 
                            + "permitida.nao.existe.docente." 
                            + "associado.a.histmatricula")) {
      // Docente pair: produced by the num_func lookup into LY_DOCENTE when no row carries the new
      // num_func.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Inserção não permitida: não existe Docente "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "insercao.nao.permitida.nao.existe.docente." 
                                  + "associado.a.histmatricula");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.alteracao.nao." 
                            + "permitida.nao.existe.docente." 
                            + "associado.a.histmatricula")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Alteração não permitida: não existe Docente "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "alteracao.nao.permitida.nao.existe.docente." 
                                  + "associado.a.histmatricula");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.insercao.nao." 
                            + "permitida.nao.existe.disciplina." 
                            + "associado.a.histmatricula")) {
      // Disciplina pair: produced by the lookup into LY_DISCIPLINA.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Inserção não permitida: não existe Disciplina "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "insercao.nao.permitida.nao.existe.disciplina." 
                                  + "associado.a.histmatricula");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.alteracao.nao." 
                            + "permitida.nao.existe.disciplina." 
                            + "associado.a.histmatricula")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Alteração não permitida: não existe Disciplina "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "alteracao.nao.permitida.nao.existe.disciplina." 
                                  + "associado.a.histmatricula");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.insercao.nao." 
                            + "permitida.nao.existe.histfaculdade." 
                            + "associado.a.histmatricula")) {
      // HistFaculdade pair: produced by the composite ordem and aluno lookup into
      // LY_HIST_FACULDADE.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Inserção não permitida: não existe HistFaculdade "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "insercao.nao.permitida.nao.existe.histfaculdade." 
                                  + "associado.a.histmatricula");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.alteracao.nao." 
                            + "permitida.nao.existe.histfaculdade." 
                            + "associado.a.histmatricula")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Alteração não permitida: não existe HistFaculdade "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "alteracao.nao.permitida.nao.existe.histfaculdade." 
                                  + "associado.a.histmatricula");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.insercao.nao." 
                            + "permitida.nao.existe.periodoletivo." 
                            + "associado.a.histmatricula")) {
      // PeriodoLetivo pair: produced by the ano and semestre lookup into LY_PERIODO_LETIVO.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Inserção não permitida: não existe PeriodoLetivo "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "insercao.nao.permitida.nao.existe.periodoletivo." 
                                  + "associado.a.histmatricula");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.alteracao.nao." 
                            + "permitida.nao.existe.periodoletivo." 
                            + "associado.a.histmatricula")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Alteração não permitida: não existe PeriodoLetivo "
                + "associado a Histmatricula.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "alteracao.nao.permitida.nao.existe.periodoletivo." 
                                  + "associado.a.histmatricula");
      }
    // Validações Reference. 
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.remocao.nao." 
                            + "permitida.existe.histmatricula." 
                            + "associado.a.faltahistmatr")) {
      // Reference keys use existe rather than nao.existe: they report that a child row still
      // points at this record; the reference check for FaltaHistmatr builds this one when the
      // operation text is remocao.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Remoção não permitida: existe Histmatricula associado a "
                + "FaltaHistmatr.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "remocao.nao.permitida.existe.histmatricula." 
                                  + "associado.a.faltahistmatr");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.alteracao.nao." 
                            + "permitida.existe.histmatricula." 
                            + "associado.a.faltahistmatr")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Alteração não permitida: existe Histmatricula associado a "
                + "FaltaHistmatr.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "alteracao.nao.permitida.existe.histmatricula." 
                                  + "associado.a.faltahistmatr");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.remocao.nao." 
                            + "permitida.existe.histmatricula." 
                            + "associado.a.histestagio")) {
      // Histestagio pair, produced by the reference check that queries LY_HISTESTAGIO.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Remoção não permitida: existe Histmatricula associado a "
                + "Histestagio.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "remocao.nao.permitida.existe.histmatricula." 
                                  + "associado.a.histestagio");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.alteracao.nao." 
                            + "permitida.existe.histmatricula." 
                            + "associado.a.histestagio")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Alteração não permitida: existe Histmatricula associado a "
                + "Histestagio.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "alteracao.nao.permitida.existe.histmatricula." 
                                  + "associado.a.histestagio");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.remocao.nao." 
                            + "permitida.existe.histmatricula." 
                            + "associado.a.historicodocente")) {
      // HistoricoDocente pair, produced by the reference check that queries LY_HISTORICO_DOCENTE.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Remoção não permitida: existe Histmatricula associado a "
                + "HistoricoDocente.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "remocao.nao.permitida.existe.histmatricula." 
                                  + "associado.a.historicodocente");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.alteracao.nao." 
                            + "permitida.existe.histmatricula." 
                            + "associado.a.historicodocente")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Alteração não permitida: existe Histmatricula associado a "
                + "HistoricoDocente.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "alteracao.nao.permitida.existe.histmatricula." 
                                  + "associado.a.historicodocente");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.remocao.nao." 
                            + "permitida.existe.histmatricula." 
                            + "associado.a.notahistmatr")) {
      // NotaHistmatr pair, produced by the reference check that queries LY_NOTA_HISTMATR.
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Remoção não permitida: existe Histmatricula associado a "
                + "NotaHistmatr.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "remocao.nao.permitida.existe.histmatricula." 
                                  + "associado.a.notahistmatr");
      }
    } else if (chave.equals("lyceum.ly_histmatricula.cadastro.alteracao.nao." 
                            + "permitida.existe.histmatricula." 
                            + "associado.a.notahistmatr")) {
      if (chave.equals(MensagemLyceum.get(chave))) {
        return "Alteração não permitida: existe Histmatricula associado a "
                + "NotaHistmatr.";
      } else {
        return MensagemLyceum.get("lyceum.ly_histmatricula.cadastro." 
                                  + "alteracao.nao.permitida.existe.histmatricula." 
                                  + "associado.a.notahistmatr");
      }
    } 

    // Reached for any key not listed, including a built key whose operation segment did not match;
    // the caller then shows the key itself.
    return chave;
  }

  /**
   * Validação Null.
   */
  protected void validarNull(Ly_histmatricula entidade,
                             boolean validaIdentity) {
    // Validação Null campo aluno.
    if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
      // Checks run in a fixed order and the first missing value throws, so with both aluno and ano
      // missing the message names aluno. Only seven columns are required; Validacoes.ehNullOuVazio
      // decides what counts as missing, and it is also given the numeric ordem, ano and semestre.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".campo.aluno.nao.informado"));
    }
    // Validação Null campo ordem.
    if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
      // ordem, ano, semestre, aluno and disciplina are the five values the reference queries bind,
      // and ordem with aluno and ano with semestre feed the composite foreign key lookups.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".campo.ordem.nao.informado"));
    }
    // Validação Null campo ano.
    if (Validacoes.ehNullOuVazio(entidade.getAno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".campo.ano.nao.informado"));
    }
    // Validação Null campo semestre.
    if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".campo.semestre.nao.informado"));
    }
    // Validação Null campo disciplina.
    if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".campo.disciplina.nao.informado"));
    }
    // Validação Null campo situacao_hist.
    if (Validacoes.ehNullOuVazio(entidade.getSituacao_hist())) {
      // situacao_hist and nivel_presenca are required as well, although no lookup in this class
      // uses them.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".campo.situacao_hist.nao.informado"));
    }
    // Validação Null campo nivel_presenca.
    if (Validacoes.ehNullOuVazio(entidade.getNivel_presenca())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".campo.nivel_presenca.nao.informado"));
    }
  }

  /**
   * Validação Tamanho campos.
   */
  protected void validarTamanhoCampos(Ly_histmatricula entidade) {
    // Validação Tamanho Máximo do campo aluno.
    if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
      // String columns are measured with length(), a count of UTF-16 chars; a null value passes
      // every size check, because whether a value is required is decided only in validarNull.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.aluno.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo ordem.
    if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
      // Integer columns are measured by the length of toString(), so a minus sign counts: ordem
      // -99 is three characters and passes, -100 is four and fails.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.ordem.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo ano.
    if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
      // ano allows four characters, 9999 at most; -999 also fits, since only the length of the
      // text is compared.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.ano.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo semestre.
    if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
      // semestre allows two characters: 99 passes, 100 fails, and -1 passes as a two-character
      // string.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.semestre.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo disciplina.
    if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.disciplina.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo turma.
    if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.turma.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo nota_final.
    if (entidade.getNota_final() != null && entidade.getNota_final().length() > 15) {
      // nota_final, the text grade, is limited to 15 characters, matching the size in
      // getDefinicaoColunas.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.nota_final.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo situacao_hist.
    if (entidade.getSituacao_hist() != null && entidade.getSituacao_hist().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.situacao_hist.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo perc_presenca.
    java.math.BigDecimal number = entidade.getPerc_presenca();
    // One BigDecimal local is reused for every decimal column and reassigned from the entity
    // before each check, so no value carries over; ehNullOuVazio decides whether a value is
    // skipped.
    if (!Validacoes.ehNullOuVazio(number)) {
      // Rounded to 4 places, trailing zeros stripped, then significant digits counted: 100.5
      // becomes 100.5000 and then 100.5, four digits, and passes. Stripping also shortens whole
      // numbers, so 50000 ends as 5E+4 with precision 1. Only the local copy is rounded; the
      // entity keeps its value.
      number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
      if (number != null && number.precision() > 5) {
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + ".tamanho.campo.perc_presenca.nao.permitido"));
      }
    }
    // Validação Tamanho Máximo do campo horas_aula.
    number = entidade.getHoras_aula();
    if (!Validacoes.ehNullOuVazio(number)) {
      // Two decimal places with HALF_UP: 12345678.905 becomes 12345678.91, ten significant digits,
      // and passes; 123456789.12 has eleven and fails.
      number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
      if (number != null && number.precision() > 10) {
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + ".tamanho.campo.horas_aula.nao.permitido"));
      }
    }
    // Validação Tamanho Máximo do campo creditos.
    number = entidade.getCreditos();
    if (!Validacoes.ehNullOuVazio(number)) {
      // creditos follows exactly the horas_aula rule: two places, HALF_UP, at most 10 significant
      // digits.
      number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
      if (number != null && number.precision() > 10) {
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + ".tamanho.campo.creditos.nao.permitido"));
      }
    }
    // Validação Tamanho Máximo do campo nome_disc_orig.
    if (entidade.getNome_disc_orig() != null && entidade.getNome_disc_orig().length() > 150) {
      // nome_disc_orig allows 150 characters, the widest limit apart from the 2000-character text
      // columns.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.nome_disc_orig.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo aulas_dadas.
    number = entidade.getAulas_dadas();
    if (!Validacoes.ehNullOuVazio(number)) {
      // Four places and a 12-digit limit: 12345678.12345 rounds to 12345678.1235, twelve digits,
      // and passes; 123456789.1234 has thirteen and fails.
      number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
      if (number != null && number.precision() > 12) {
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + ".tamanho.campo.aulas_dadas.nao.permitido"));
      }
    }
    // Validação Tamanho Máximo do campo observacao.
    if (entidade.getObservacao() != null && entidade.getObservacao().length() > 2000) {
      // observacao shares the 2000-character limit with the FL_FIELD columns.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.observacao.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo num_func.
    if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
      // num_func is measured on the text of the Long, so fifteen digits pass and a sixteen-digit
      // number fails.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.num_func.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo lanc_deb.
    if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10) {
      // lanc_deb and num_chamada both allow ten characters of their decimal string.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.lanc_deb.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo aulas_previstas.
    number = entidade.getAulas_previstas();
    if (!Validacoes.ehNullOuVazio(number)) {
      number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
      // aulas_previstas uses the aulas_dadas rule: four places, at most twelve significant digits.
      if (number != null && number.precision() > 12) {
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + ".tamanho.campo.aulas_previstas.nao.permitido"));
      }
    }
    // Validação Tamanho Máximo do campo num_chamada.
    if (entidade.getNum_chamada() != null && entidade.getNum_chamada().toString().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.num_chamada.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo nivel_presenca.
    if (entidade.getNivel_presenca() != null && entidade.getNivel_presenca().length() > 15) {
      // nivel_presenca, required by validarNull, is limited here to 15 characters.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.nivel_presenca.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo serie.
    if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
      // serie uses the same three-character limit as ordem, so 999 is the largest positive value
      // that passes.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.serie.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo grupo_eletiva.
    if (entidade.getGrupo_eletiva() != null && entidade.getGrupo_eletiva().length() > 20) {
      // grupo_eletiva, subturma1 and subturma2 share the 20-character limit of the other code
      // columns.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.grupo_eletiva.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo subturma1.
    if (entidade.getSubturma1() != null && entidade.getSubturma1().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.subturma1.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo subturma2.
    if (entidade.getSubturma2() != null && entidade.getSubturma2().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.subturma2.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo sit_detalhe.
    if (entidade.getSit_detalhe() != null && entidade.getSit_detalhe().length() > 50) {
      // sit_detalhe may be up to 50 characters; its value is also the one looked up in
      // LY_SIT_DETALHE_MATRICULA.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.sit_detalhe.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo cobranca_sep.
    if (entidade.getCobranca_sep() != null && entidade.getCobranca_sep().length() > 1) {
      // cobranca_sep is a single character, so any two-character value fails here.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.cobranca_sep.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo nota_final_num.
    number = entidade.getNota_final_num();
    if (!Validacoes.ehNullOuVazio(number)) {
      // nota_final_num uses two places and ten digits: 98765432.125 rounds to 98765432.13 and
      // passes.
      number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
      if (number != null && number.precision() > 10) {
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + ".tamanho.campo.nota_final_num.nao.permitido"));
      }
    }
    // Validação Tamanho Máximo do campo area_conhecimento.
    if (entidade.getArea_conhecimento() != null && entidade.getArea_conhecimento().length() > 100) {
      // area_conhecimento allows 100 characters and tipo_aprovacao, next, allows 40.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.area_conhecimento.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo tipo_aprovacao.
    if (entidade.getTipo_aprovacao() != null && entidade.getTipo_aprovacao().length() > 40) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.tipo_aprovacao.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_01.
    if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
      // Each FL_FIELD column is checked on its own in ascending order, so when several exceed 2000
      // characters the message names the lowest-numbered one.
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_01.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_02.
    if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_02.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_03.
    if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_03.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_04.
    if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_04.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_05.
    if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_05.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_06.
    if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_06.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_07.
    if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_07.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_08.
    if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_08.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_09.
    if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_09.nao.permitido"));
    }
    // Validação Tamanho Máximo do campo fl_field_10.
    if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                  + ".tamanho.campo.fl_field_10.nao.permitido"));
    }
  }

  /**
   * Valida campos.
   */
  @Override
  protected void validarCampos(Ly_histmatricula entidadeVelha, Ly_histmatricula entidadeNova,
                               OperacaoDAO operacao) {
    // Insertion has only a new entity and removal only an old one, so each validates the entity it
    // has; both null and size checks run, null first.
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      // On removal the row being deleted is the one checked, so a stored record lacking a required
      // value or over a limit cannot be removed through this path.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // On update the new entity is checked before the old, so when both break a rule the message
      // concerns the new one; an operation value outside these three checks nothing.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

 /**
  * Valida PK.
  */
  @Override
  protected void validarPrimaryKey(Ly_histmatricula entidadeVelha, Ly_histmatricula entidadeNova,
                                   OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      // On removal a null key counts as not registered as well, so the message is the same whether
      // the key is missing or unknown to the repository.
      if (entidadeVelha.getPK() == null
           || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_histmatricula.class))) {
        // ERRO: 'Não cadastrado'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                    + ".histmatricula.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // On update only a non-null key absent from the repository fails; a null key on the new
      // entity skips the check entirely.
      if (entidadeNova.getPK() != null 
           && !getRepositorio().existePK(entidadeNova.getPK(), Ly_histmatricula.class)) {
        // ERRO: 'Não cadastrado'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                    + ".histmatricula.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      // Insertion inverts the test: the failure is finding the key, and a null key passes without
      // a lookup.
      if (entidadeNova.getPK() != null 
           && getRepositorio().existePK(entidadeNova.getPK(), Ly_histmatricula.class)) {
          // ERRO: 'Já cadastrado'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                    + ".histmatricula.ja.cadastrado"));
      }
    }
  }

  /**
   * Valida Foreign Key do relacionamento FkHistmatricSitdetalhe.
   * Relacionamento entre (FkHistmatricSitdetalhe): SitDetalheMatricula -> 
   * Histmatricula
   */
  protected void validarForeignKeyFkHistmatricSitdetalhe(Ly_histmatricula entidadeVelha, 
      Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    // Only insertion and update are checked; removal returns without querying, and reference
    // checks handle that case instead.
    if (operacao == OperacaoDAO.INSERCAO 
         || operacao == OperacaoDAO.ALTERACAO) {
      // A null sit_detalhe skips the lookup, so the link to LY_SIT_DETALHE_MATRICULA is optional.
      if (entidadeNova.getSit_detalhe() == null) {
        return;
      }
      // On update an unchanged value is not looked up again; equals is called on the new value,
      // which is non-null at this point, so a null old value counts as a change and triggers the
      // query.
      if (operacao == OperacaoDAO.ALTERACAO
           && (entidadeNova.getSit_detalhe().equals(entidadeVelha.getSit_detalhe()))) {
        return;
      }
      // The query returns a row when any matching code exists; the :sit_detalhe name must equal
      // the map key put below, or the parameter is not bound.
      String query = " SELECT DISTINCT 1 FROM LY_SIT_DETALHE_MATRICULA WHERE "
                    + " LY_SIT_DETALHE_MATRICULA.SIT_DETALHE = :sit_detalhe ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("sit_detalhe", entidadeNova.getSit_detalhe());     
      // A false result means no parent row; the thrown key carries the lower-cased operation name,
      // resolved as described in getErrorMessage.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // ERRO: 'Não ...'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + "." 
                                                + operacao.toString().toLowerCase()
                                                + ".nao.permitida.nao.existe." 
                                                + "sitdetalhematricula.associado.a.histmatricula"));
      }
    }
  }
  /**
   * Valida Foreign Key do relacionamento FkLyHistmatriculaDocente.
   * Relacionamento entre (FkLyHistmatriculaDocente): Docente -> 
   * Histmatricula
   */
  protected void validarForeignKeyFkLyHistmatriculaDocente(Ly_histmatricula entidadeVelha, 
      Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO 
         || operacao == OperacaoDAO.ALTERACAO) {
      // A null num_func skips the check, so a record may have no linked Docente.
      if (entidadeNova.getNum_func() == null) {
        return;
      }
      // Long.equals compares the values, so an update that keeps the same num_func skips the
      // query.
      if (operacao == OperacaoDAO.ALTERACAO
           && (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))) {
        return;
      }
      // The Long num_func is bound through the :num_func name and compared with
      // LY_DOCENTE.NUM_FUNC.
      String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE "
                    + " LY_DOCENTE.NUM_FUNC = :num_func ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("num_func", entidadeNova.getNum_func());     
      // No matching Docente row makes the operation fail with the docente variant of the key.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // ERRO: 'Não ...'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + "." 
                                                + operacao.toString().toLowerCase()
                                                + ".nao.permitida.nao.existe." 
                                                + "docente.associado.a.histmatricula"));
      }
    }
  }
  /**
   * Valida Foreign Key do relacionamento FkLyHistmDiscipHiLyDisci.
   * Relacionamento entre (FkLyHistmDiscipHiLyDisci): Disciplina -> 
   * Histmatricula
   */
  protected void validarForeignKeyFkLyHistmDiscipHiLyDisci(Ly_histmatricula entidadeVelha, 
      Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO 
         || operacao == OperacaoDAO.ALTERACAO) {
      // A null disciplina returns early here; whether it is accepted at all is decided separately
      // by validarNull.
      if (entidadeNova.getDisciplina() == null) {
        return;
      }
      // An update that keeps the same disciplina text skips the lookup.
      if (operacao == OperacaoDAO.ALTERACAO
           && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))) {
        return;
      }
      String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE "
                    + " LY_DISCIPLINA.DISCIPLINA = :disciplina ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("disciplina", entidadeNova.getDisciplina());     
      // No row in LY_DISCIPLINA with this code fails with the disciplina variant of the key.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // ERRO: 'Não ...'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + "." 
                                                + operacao.toString().toLowerCase()
                                                + ".nao.permitida.nao.existe." 
                                                + "disciplina.associado.a.histmatricula"));
      }
    }
  }
  /**
   * Valida Foreign Key do relacionamento FkLyHistmHistfacHLyHist.
   * Relacionamento entre (FkLyHistmHistfacHLyHist): HistFaculdade -> 
   * Histmatricula
   */
  protected void validarForeignKeyFkLyHistmHistfacHLyHist(Ly_histmatricula entidadeVelha, 
      Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO 
         || operacao == OperacaoDAO.ALTERACAO) {
      // Composite link: if either ordem or aluno is null the check is skipped as a whole, not run
      // on the other part alone.
      if (entidadeNova.getOrdem() == null 
           || entidadeNova.getAluno() == null) {
        return;
      }
      // On update the lookup is skipped only when both parts are unchanged; changing ordem from 1
      // to 2 with the same aluno runs the query.
      if (operacao == OperacaoDAO.ALTERACAO
           && (entidadeNova.getOrdem().equals(entidadeVelha.getOrdem()))
           && (entidadeNova.getAluno().equals(entidadeVelha.getAluno()))) {
        return;
      }
      // Both conditions apply to the same row, so the pair must exist together in
      // LY_HIST_FACULDADE, not just each value somewhere.
      String query = " SELECT DISTINCT 1 FROM LY_HIST_FACULDADE WHERE "
                    + " LY_HIST_FACULDADE.ORDEM = :ordem "
                    + " AND "
                    + " LY_HIST_FACULDADE.ALUNO = :aluno ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("ordem", entidadeNova.getOrdem());     
      params.put("aluno", entidadeNova.getAluno());     
      // A missing pair fails with the histfaculdade variant of the key.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // ERRO: 'Não ...'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + "." 
                                                + operacao.toString().toLowerCase()
                                                + ".nao.permitida.nao.existe." 
                                                + "histfaculdade.associado.a.histmatricula"));
      }
    }
  }
  /**
   * Valida Foreign Key do relacionamento FkLyHistmPerLetivLyPerio.
   * Relacionamento entre (FkLyHistmPerLetivLyPerio): PeriodoLetivo -> 
   * Histmatricula
   */
  protected void validarForeignKeyFkLyHistmPerLetivLyPerio(Ly_histmatricula entidadeVelha, 
      Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO 
         || operacao == OperacaoDAO.ALTERACAO) {
      // Same composite pattern for the period: a null ano or a null semestre skips the check.
      if (entidadeNova.getAno() == null 
           || entidadeNova.getSemestre() == null) {
        return;
      }
      // Both ano and semestre have to be unchanged for an update to skip the lookup.
      if (operacao == OperacaoDAO.ALTERACAO
           && (entidadeNova.getAno().equals(entidadeVelha.getAno()))
           && (entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()))) {
        return;
      }
      // semestre is compared with the PERIODO column of LY_PERIODO_LETIVO; the parameter name and
      // the column name differ.
      String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE "
                    + " LY_PERIODO_LETIVO.ANO = :ano "
                    + " AND "
                    + " LY_PERIODO_LETIVO.PERIODO = :semestre ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("ano", entidadeNova.getAno());     
      params.put("semestre", entidadeNova.getSemestre());     
      // With no period row for the pair, the periodoletivo variant of the key is thrown.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // ERRO: 'Não ...'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + "." 
                                                + operacao.toString().toLowerCase()
                                                + ".nao.permitida.nao.existe." 
                                                + "periodoletivo.associado.a.histmatricula"));
      }
    }
  }
  /**
   * Valida Foreign Key dos relacionamentos.
   */
  @Override
  protected void validarForeignKey(Ly_histmatricula entidadeVelha, 
                                   Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    // The five checks run in this order and the first exception ends the rest, so with both an
    // unknown sit_detalhe and an unknown disciplina the sit_detalhe message is the one shown.
    this.validarForeignKeyFkHistmatricSitdetalhe(entidadeVelha, entidadeNova, operacao);
    this.validarForeignKeyFkLyHistmatriculaDocente(entidadeVelha, entidadeNova, operacao);
    this.validarForeignKeyFkLyHistmDiscipHiLyDisci(entidadeVelha, entidadeNova, operacao);
    this.validarForeignKeyFkLyHistmHistfacHLyHist(entidadeVelha, entidadeNova, operacao);
    this.validarForeignKeyFkLyHistmPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * Valida Reference do relacionamento FkLyFaltaHistLyHistm.
   * Relacionamento entre (FkLyFaltaHistLyHistm): FaltaHistmatr -> 
   * Histmatricula
   */
  protected void validarReferenceFkLyFaltaHistLyHistm(Ly_histmatricula entidadeVelha, 
      Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    // Only removal is checked; insertion and update return at once. The old entity's five key
    // values are bound, so any child row matching all five blocks the delete.
    if (operacao == OperacaoDAO.REMOCAO) {
      // Columns appear in a different order from the map entries below; binding is by name, so the
      // order of the conditions does not matter.
      String query = " SELECT DISTINCT 1 FROM LY_FALTA_HISTMATR WHERE "
                    + " LY_FALTA_HISTMATR.SEMESTRE = :semestre "
                    + " AND "
                    + " LY_FALTA_HISTMATR.ANO = :ano "
                    + " AND "
                    + " LY_FALTA_HISTMATR.ALUNO = :aluno "
                    + " AND "
                    + " LY_FALTA_HISTMATR.DISCIPLINA = :disciplina "
                    + " AND "
                    + " LY_FALTA_HISTMATR.ORDEM = :ordem ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("semestre", entidadeVelha.getSemestre());     
      params.put("ano", entidadeVelha.getAno());     
      params.put("aluno", entidadeVelha.getAluno());     
      params.put("disciplina", entidadeVelha.getDisciplina());     
      params.put("ordem", entidadeVelha.getOrdem());     
      // Unlike the foreign key checks, finding a row is the error here: an existing
      // LY_FALTA_HISTMATR row keeps the record from being removed.
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        // ERRO: 'Não ...'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + "." 
                                                + operacao.toString().toLowerCase()
                                                + ".nao.permitida.existe." 
                                                + "histmatricula.associado.a.faltahistmatr"));
      }
    }
  }
  /**
   * Valida Reference do relacionamento FkLyHisteHistestHLyHistm.
   * Relacionamento entre (FkLyHisteHistestHLyHistm): Histestagio -> 
   * Histmatricula
   */
  protected void validarReferenceFkLyHisteHistestHLyHistm(Ly_histmatricula entidadeVelha, 
      Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    // Same removal-only rule for LY_HISTESTAGIO, matched on the same five values taken from
    // entidadeVelha.
    if (operacao == OperacaoDAO.REMOCAO) {
      String query = " SELECT DISTINCT 1 FROM LY_HISTESTAGIO WHERE "
                    + " LY_HISTESTAGIO.SEMESTRE = :semestre "
                    + " AND "
                    + " LY_HISTESTAGIO.ANO = :ano "
                    + " AND "
                    + " LY_HISTESTAGIO.ALUNO = :aluno "
                    + " AND "
                    + " LY_HISTESTAGIO.ORDEM = :ordem "
                    + " AND "
                    + " LY_HISTESTAGIO.DISCIPLINA = :disciplina ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("semestre", entidadeVelha.getSemestre());     
      params.put("ano", entidadeVelha.getAno());     
      params.put("aluno", entidadeVelha.getAluno());     
      params.put("ordem", entidadeVelha.getOrdem());     
      params.put("disciplina", entidadeVelha.getDisciplina());     
      // A single matching LY_HISTESTAGIO row is enough to throw the histestagio variant of the
      // key.
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        // ERRO: 'Não ...'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + "." 
                                                + operacao.toString().toLowerCase()
                                                + ".nao.permitida.existe." 
                                                + "histmatricula.associado.a.histestagio"));
      }
    }
  }
  /**
   * Valida Reference do relacionamento FkLyHistoHistoricoLyHistm.
   * Relacionamento entre (FkLyHistoHistoricoLyHistm): HistoricoDocente -> 
   * Histmatricula
   */
  protected void validarReferenceFkLyHistoHistoricoLyHistm(Ly_histmatricula entidadeVelha, 
      Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    // LY_HISTORICO_DOCENTE stores the period as PERIODO, so semestre is bound to that column here,
    // as in the period foreign key check.
    if (operacao == OperacaoDAO.REMOCAO) {
      String query = " SELECT DISTINCT 1 FROM LY_HISTORICO_DOCENTE WHERE "
                    + " LY_HISTORICO_DOCENTE.ANO = :ano "
                    + " AND "
                    + " LY_HISTORICO_DOCENTE.PERIODO = :semestre "
                    + " AND "
                    + " LY_HISTORICO_DOCENTE.ORDEM = :ordem "
                    + " AND "
                    + " LY_HISTORICO_DOCENTE.DISCIPLINA = :disciplina "
                    + " AND "
                    + " LY_HISTORICO_DOCENTE.ALUNO = :aluno ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("ano", entidadeVelha.getAno());     
      params.put("semestre", entidadeVelha.getSemestre());     
      params.put("ordem", entidadeVelha.getOrdem());     
      params.put("disciplina", entidadeVelha.getDisciplina());     
      params.put("aluno", entidadeVelha.getAluno());     
      // A matching LY_HISTORICO_DOCENTE row throws the historicodocente variant of the key.
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        // ERRO: 'Não ...'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + "." 
                                                + operacao.toString().toLowerCase()
                                                + ".nao.permitida.existe." 
                                                + "histmatricula.associado.a.historicodocente"));
      }
    }
  }
  /**
   * Valida Reference do relacionamento FkLyNotaNotaHistLyHistm.
   * Relacionamento entre (FkLyNotaNotaHistLyHistm): NotaHistmatr -> 
   * Histmatricula
   */
  protected void validarReferenceFkLyNotaNotaHistLyHistm(Ly_histmatricula entidadeVelha, 
      Ly_histmatricula entidadeNova, OperacaoDAO operacao) {
    // The LY_NOTA_HISTMATR check matches the same five columns; entidadeNova is not read by any of
    // the reference checks.
    if (operacao == OperacaoDAO.REMOCAO) {
      String query = " SELECT DISTINCT 1 FROM LY_NOTA_HISTMATR WHERE "
                    + " LY_NOTA_HISTMATR.SEMESTRE = :semestre "
                    + " AND "
                    + " LY_NOTA_HISTMATR.ORDEM = :ordem "
                    + " AND "
                    + " LY_NOTA_HISTMATR.DISCIPLINA = :disciplina "
                    + " AND "
                    + " LY_NOTA_HISTMATR.ANO = :ano "
                    + " AND "
                    + " LY_NOTA_HISTMATR.ALUNO = :aluno ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("semestre", entidadeVelha.getSemestre());     
      params.put("ordem", entidadeVelha.getOrdem());     
      params.put("disciplina", entidadeVelha.getDisciplina());     
      params.put("ano", entidadeVelha.getAno());     
      params.put("aluno", entidadeVelha.getAluno());     
      // A matching LY_NOTA_HISTMATR row throws the notahistmatr variant of the key.
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        // ERRO: 'Não ...'.
        throw new LyceumException(getErrorMessage("lyceum.ly_histmatricula.cadastro" 
                                                + "." 
                                                + operacao.toString().toLowerCase()
                                                + ".nao.permitida.existe." 
                                                + "histmatricula.associado.a.notahistmatr"));
      }
    }
  }

  /**
   * Valida Reference dos relacionamentos.
   */
  @Override
  protected void validarReferencias(Ly_histmatricula entidadeVelha, 
                                    Ly_histmatricula entidadeNova, OperacaoDAO operacao) {

    // Four child tables are checked in this order and the first one that still holds rows decides
    // the message.
    this.validarReferenceFkLyFaltaHistLyHistm(entidadeVelha, entidadeNova, operacao);
    this.validarReferenceFkLyHisteHistestHLyHistm(entidadeVelha, entidadeNova, operacao);
    this.validarReferenceFkLyHistoHistoricoLyHistm(entidadeVelha, entidadeNova, operacao);
    this.validarReferenceFkLyNotaNotaHistLyHistm(entidadeVelha, entidadeNova, operacao);
  }

  // Procedures.

  /**
   * Execução da procedure a_APrI_LY_HISTMATRICULA.
   */
@Override
protected String executePrI(Ly_histmatricula entidade) {
    // Returns null without touching the database when existeEP reports no procedure of this name,
    // so null means the procedure was not run, while a run whose error slot is unset also returns
    // null from getString below.
    if (!this.existeEP("a_APrI_LY_HISTMATRICULA")) {
      return null;
    }
    // The connection comes from the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = getRepositorio().getConnection();
    // This starting value is replaced by getString(1) once execute returns, so the caller receives
    // the procedure's text or null.
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HISTMATRICULA"
                            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // There are 43 placeholders: position 1 is the error slot, and positions 2 to 43 are the 42
      // columns in getDefinicaoColunas order. Adding a column means adding a placeholder, a
      // setter, an out registration and a read-back, all at the same position.
      // Parameter 1 is sent as null and registered below as VARCHAR out, so the procedure uses it
      // to report error text.
      stmt.setString(1, null);
      // Column values start at position 2, in the order of getDefinicaoColunas: aluno, ordem, ano,
      // semestre, then disciplina.
      stmt.setString(2, entidade.getAluno());
      // The Short ordem widens to int for the BigDecimal constructor, so ordem 7 is sent as
      // NUMERIC 7; a null ordem passes null, and ano and semestre follow the same pattern.
      stmt.setBigDecimal(3, entidade.getOrdem() 
                                 != null ? new BigDecimal(entidade.getOrdem()) : null);
      stmt.setBigDecimal(4, entidade.getAno() 
                                 != null ? new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(5, entidade.getSemestre() 
                                 != null ? new BigDecimal(entidade.getSemestre()) : null);
      stmt.setString(6, entidade.getDisciplina());
      stmt.setString(7, entidade.getTurma());
      stmt.setString(8, entidade.getNota_final());
      stmt.setString(9, entidade.getSituacao_hist());
      // Decimal columns are sent exactly as held; the rounding in validarTamanhoCampos works on a
      // copy and does not change what is bound here.
      stmt.setBigDecimal(10, entidade.getPerc_presenca());
      stmt.setBigDecimal(11, entidade.getHoras_aula());
      stmt.setBigDecimal(12, entidade.getCreditos());
      stmt.setString(13, entidade.getNome_disc_orig());
      stmt.setBigDecimal(14, entidade.getAulas_dadas());
      stmt.setString(15, entidade.getObservacao());
      // num_func, lanc_deb and num_chamada are Longs and go through the long constructor, so large
      // values are not narrowed.
      stmt.setBigDecimal(16, entidade.getNum_func() 
                                   != null ? new BigDecimal(entidade.getNum_func()) : null);
      stmt.setBigDecimal(17, entidade.getLanc_deb() 
                                   != null ? new BigDecimal(entidade.getLanc_deb()) : null);
      stmt.setBigDecimal(18, entidade.getAulas_previstas());
      stmt.setBigDecimal(19, entidade.getNum_chamada() 
                                   != null ? new BigDecimal(entidade.getNum_chamada()) : null);
      stmt.setString(20, entidade.getNivel_presenca());
      // serie is converted like ordem, through a widened int.
      stmt.setBigDecimal(21, entidade.getSerie() 
                                   != null ? new BigDecimal(entidade.getSerie()) : null);
      stmt.setString(22, entidade.getGrupo_eletiva());
      stmt.setString(23, entidade.getSubturma1());
      stmt.setString(24, entidade.getSubturma2());
      stmt.setString(25, entidade.getSit_detalhe());
      // The java.sql.Timestamp is built from the same millisecond value and bound with
      // setTimestamp. A null date is sent as SQL NULL.
      stmt.setTimestamp(26, entidade.getDt_inicio() 
                             != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(27, entidade.getDt_fim() 
                             != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      // cobranca_sep is sent with setString but registered below as CHAR, the only position using
      // that SQL type.
      stmt.setString(28, entidade.getCobranca_sep());
      stmt.setTimestamp(29, entidade.getDt_ultalt() 
                             != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
      stmt.setTimestamp(30, entidade.getDt_matricula() 
                             != null ? new java.sql.Timestamp(entidade.getDt_matricula().getTime()) : null);
      stmt.setBigDecimal(31, entidade.getNota_final_num());
      stmt.setString(32, entidade.getArea_conhecimento());
      stmt.setString(33, entidade.getTipo_aprovacao());
      stmt.setString(34, entidade.getFl_field_01());
      stmt.setString(35, entidade.getFl_field_02());
      stmt.setString(36, entidade.getFl_field_03());
      stmt.setString(37, entidade.getFl_field_04());
      stmt.setString(38, entidade.getFl_field_05());
      stmt.setString(39, entidade.getFl_field_06());
      stmt.setString(40, entidade.getFl_field_07());
      stmt.setString(41, entidade.getFl_field_08());
      stmt.setString(42, entidade.getFl_field_09());
      stmt.setString(43, entidade.getFl_field_10());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      // Positions 2 to 43 are registered as out parameters too, so the procedure may return
      // changed values for any column. Each SQL type pairs with its setter: VARCHAR for strings,
      // NUMERIC for integer columns, DECIMAL for decimal ones, TIMESTAMP for dates.
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(11, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(12, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(18, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
      // The four date positions, 26, 27, 29 and 30, are registered as TIMESTAMP, matching the
      // setTimestamp calls.
      stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
      // Position 28 is CHAR for the one-character cobranca_sep.
      stmt.registerOutParameter(28, java.sql.Types.CHAR);
      stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(30, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(31, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
      // A SQLException from a setter, the registration or the call goes to the catch below; the
      // read-back runs only after a normal return.
      stmt.execute();
      // The error text is read before any column so it is kept whatever the read-back does.
      erro = stmt.getString(1);
      // From here the entity is overwritten in place with the values returned by the procedure,
      // even when erro is non-null, so the caller's object carries any changes made by the
      // procedure.
      entidade.setAluno(stmt.getString(2));
      // getShort and getByte return 0 for SQL NULL. A null ordem, ano or semestre therefore comes
      // back as 0; num_func, lanc_deb, num_chamada and serie keep null.
      entidade.setOrdem(stmt.getShort(3));
      entidade.setAno(stmt.getShort(4));
      entidade.setSemestre(stmt.getByte(5));
      entidade.setDisciplina(stmt.getString(6));
      entidade.setTurma(stmt.getString(7));
      entidade.setNota_final(stmt.getString(8));
      entidade.setSituacao_hist(stmt.getString(9));
      entidade.setPerc_presenca(stmt.getBigDecimal(10));
      entidade.setHoras_aula(stmt.getBigDecimal(11));
      entidade.setCreditos(stmt.getBigDecimal(12));
      entidade.setNome_disc_orig(stmt.getString(13));
      entidade.setAulas_dadas(stmt.getBigDecimal(14));
      entidade.setObservacao(stmt.getString(15));
      // getObject is tested first so a database null stays null instead of turning into 0 through
      // getLong; the same guard is used for lanc_deb, num_chamada and serie.
      entidade.setNum_func(stmt.getObject(16) == null ? null : stmt.getLong(16));
      entidade.setLanc_deb(stmt.getObject(17) == null ? null : stmt.getLong(17));
      entidade.setAulas_previstas(stmt.getBigDecimal(18));
      entidade.setNum_chamada(stmt.getObject(19) == null ? null : stmt.getLong(19));
      entidade.setNivel_presenca(stmt.getString(20));
      entidade.setSerie(stmt.getObject(21) == null ? null : stmt.getShort(21));
      entidade.setGrupo_eletiva(stmt.getString(22));
      entidade.setSubturma1(stmt.getString(23));
      entidade.setSubturma2(stmt.getString(24));
      entidade.setSit_detalhe(stmt.getString(25));
      // getTimestamp returns a java.sql.Timestamp, itself a java.util.Date, which is stored
      // directly, and null stays null.
      entidade.setDt_inicio(stmt.getTimestamp(26));
      entidade.setDt_fim(stmt.getTimestamp(27));
      entidade.setCobranca_sep(stmt.getString(28));
      entidade.setDt_ultalt(stmt.getTimestamp(29));
      entidade.setDt_matricula(stmt.getTimestamp(30));
      entidade.setNota_final_num(stmt.getBigDecimal(31));
      entidade.setArea_conhecimento(stmt.getString(32));
      entidade.setTipo_aprovacao(stmt.getString(33));
      entidade.setFl_field_01(stmt.getString(34));
      entidade.setFl_field_02(stmt.getString(35));
      entidade.setFl_field_03(stmt.getString(36));
      entidade.setFl_field_04(stmt.getString(37));
      entidade.setFl_field_05(stmt.getString(38));
      entidade.setFl_field_06(stmt.getString(39));
      entidade.setFl_field_07(stmt.getString(40));
      entidade.setFl_field_08(stmt.getString(41));
      entidade.setFl_field_09(stmt.getString(42));
      entidade.setFl_field_10(stmt.getString(43));
    } catch (SQLException e) {
      // Both branches throw TechneApplicationException carrying only the driver's message, so the
      // error code does not change what propagates and the SQLException is not attached as the
      // cause.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    // Either the procedure's error text or null; deciding what a non-null value means is left to
    // the caller.
    return erro;
}

  /**
   * Execução da procedure a_APoI_LY_HISTMATRICULA.
   */
@Override
protected String executePoI(Ly_histmatricula entidade) {
    // Like executePrI, returns null when the procedure is not registered according to existeEP.
    if (!this.existeEP("a_APoI_LY_HISTMATRICULA")) {
      return null;
    }
    // The repository connection stays open; only the CallableStatement is closed at the end of the
    // try block.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HISTMATRICULA"
                            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // Same 43-position layout as executePrI, error slot first and then the 42 columns, so the
      // two procedures must keep identical signatures.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getAluno());
      stmt.setBigDecimal(3, entidade.getOrdem() 
                                 != null ? new BigDecimal(entidade.getOrdem()) : null);
      stmt.setBigDecimal(4, entidade.getAno() 
                                 != null ? new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(5, entidade.getSemestre() 
                                 != null ? new BigDecimal(entidade.getSemestre()) : null);
      stmt.setString(6, entidade.getDisciplina());
      stmt.setString(7, entidade.getTurma());
      stmt.setString(8, entidade.getNota_final());
      stmt.setString(9, entidade.getSituacao_hist());
      stmt.setBigDecimal(10, entidade.getPerc_presenca());
      stmt.setBigDecimal(11, entidade.getHoras_aula());
      stmt.setBigDecimal(12, entidade.getCreditos());
      stmt.setString(13, entidade.getNome_disc_orig());
      stmt.setBigDecimal(14, entidade.getAulas_dadas());
      stmt.setString(15, entidade.getObservacao());
      stmt.setBigDecimal(16, entidade.getNum_func() 
                                   != null ? new BigDecimal(entidade.getNum_func()) : null);
      stmt.setBigDecimal(17, entidade.getLanc_deb() 
                                   != null ? new BigDecimal(entidade.getLanc_deb()) : null);
      stmt.setBigDecimal(18, entidade.getAulas_previstas());
      stmt.setBigDecimal(19, entidade.getNum_chamada() 
                                   != null ? new BigDecimal(entidade.getNum_chamada()) : null);
      stmt.setString(20, entidade.getNivel_presenca());
      stmt.setBigDecimal(21, entidade.getSerie() 
                                   != null ? new BigDecimal(entidade.getSerie()) : null);
      stmt.setString(22, entidade.getGrupo_eletiva());
      stmt.setString(23, entidade.getSubturma1());
      stmt.setString(24, entidade.getSubturma2());
      stmt.setString(25, entidade.getSit_detalhe());
      stmt.setTimestamp(26, entidade.getDt_inicio() 
                             != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(27, entidade.getDt_fim() 
                             != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(28, entidade.getCobranca_sep());
      stmt.setTimestamp(29, entidade.getDt_ultalt() 
                             != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
      stmt.setTimestamp(30, entidade.getDt_matricula() 
                             != null ? new java.sql.Timestamp(entidade.getDt_matricula().getTime()) : null);
      stmt.setBigDecimal(31, entidade.getNota_final_num());
      stmt.setString(32, entidade.getArea_conhecimento());
      stmt.setString(33, entidade.getTipo_aprovacao());
      stmt.setString(34, entidade.getFl_field_01());
      stmt.setString(35, entidade.getFl_field_02());
      stmt.setString(36, entidade.getFl_field_03());
      stmt.setString(37, entidade.getFl_field_04());
      stmt.setString(38, entidade.getFl_field_05());
      stmt.setString(39, entidade.getFl_field_06());
      stmt.setString(40, entidade.getFl_field_07());
      stmt.setString(41, entidade.getFl_field_08());
      stmt.setString(42, entidade.getFl_field_09());
      stmt.setString(43, entidade.getFl_field_10());
      // Only position 1 is registered out, so the columns are input only and the entity is left as
      // it was.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      // Nothing else is read back; the error text is the only result of this call.
      erro = stmt.getString(1);
    } catch (SQLException e) {
      // Same wrapping as the other procedures: the SQL error is turned into a
      // TechneApplicationException with the driver message.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
}

  /**
   * Execução da procedure a_APrU_LY_HISTMATRICULA.
   */
@Override
protected String executePrU(Ly_histmatricula entidadeNova, Ly_histmatricula entidadeVelha) {
    // Returns null without a call when existeEP reports no procedure of this name.
    if (!this.existeEP("a_APrU_LY_HISTMATRICULA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Eighty-five placeholders: the error slot, then 42 old values at positions 2 to 43, then 42
    // new values at 44 to 85, each block in getDefinicaoColunas order. A new value sits 42
    // positions after its old one, so aluno is at 2 and 44 and fl_field_10 at 43 and 85.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HISTMATRICULA"
                            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?)}")) {
      // Slot 1 is sent as null and registered as VARCHAR below, the same error-text convention as
      // executePrI.
      stmt.setString(1, null);
      // The Java signature takes the new entity first, but the call sends the old entity's values
      // first, starting here with its aluno.
      stmt.setString(2, entidadeVelha.getAluno());
      // Old integer values are converted exactly as in executePrI: widened to int or taken as
      // long, null kept as null.
      stmt.setBigDecimal(3, entidadeVelha.getOrdem() 
                                 != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
      stmt.setBigDecimal(4, entidadeVelha.getAno() 
                                 != null ? new BigDecimal(entidadeVelha.getAno()) : null);
      stmt.setBigDecimal(5, entidadeVelha.getSemestre() 
                                 != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
      stmt.setString(6, entidadeVelha.getDisciplina());
      stmt.setString(7, entidadeVelha.getTurma());
      stmt.setString(8, entidadeVelha.getNota_final());
      stmt.setString(9, entidadeVelha.getSituacao_hist());
      stmt.setBigDecimal(10, entidadeVelha.getPerc_presenca());
      stmt.setBigDecimal(11, entidadeVelha.getHoras_aula());
      stmt.setBigDecimal(12, entidadeVelha.getCreditos());
      stmt.setString(13, entidadeVelha.getNome_disc_orig());
      stmt.setBigDecimal(14, entidadeVelha.getAulas_dadas());
      stmt.setString(15, entidadeVelha.getObservacao());
      stmt.setBigDecimal(16, entidadeVelha.getNum_func() 
                                   != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
      stmt.setBigDecimal(17, entidadeVelha.getLanc_deb() 
                                   != null ? new BigDecimal(entidadeVelha.getLanc_deb()) : null);
      stmt.setBigDecimal(18, entidadeVelha.getAulas_previstas());
      stmt.setBigDecimal(19, entidadeVelha.getNum_chamada() 
                                   != null ? new BigDecimal(entidadeVelha.getNum_chamada()) : null);
      stmt.setString(20, entidadeVelha.getNivel_presenca());
      stmt.setBigDecimal(21, entidadeVelha.getSerie() 
                                   != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
      stmt.setString(22, entidadeVelha.getGrupo_eletiva());
      stmt.setString(23, entidadeVelha.getSubturma1());
      stmt.setString(24, entidadeVelha.getSubturma2());
      stmt.setString(25, entidadeVelha.getSit_detalhe());
      stmt.setTimestamp(26, entidadeVelha.getDt_inicio() 
                             != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(27, entidadeVelha.getDt_fim() 
                             != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
      stmt.setString(28, entidadeVelha.getCobranca_sep());
      stmt.setTimestamp(29, entidadeVelha.getDt_ultalt() 
                             != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
      stmt.setTimestamp(30, entidadeVelha.getDt_matricula() 
                             != null ? new java.sql.Timestamp(entidadeVelha.getDt_matricula().getTime()) : null);
      stmt.setBigDecimal(31, entidadeVelha.getNota_final_num());
      stmt.setString(32, entidadeVelha.getArea_conhecimento());
      stmt.setString(33, entidadeVelha.getTipo_aprovacao());
      stmt.setString(34, entidadeVelha.getFl_field_01());
      stmt.setString(35, entidadeVelha.getFl_field_02());
      stmt.setString(36, entidadeVelha.getFl_field_03());
      stmt.setString(37, entidadeVelha.getFl_field_04());
      stmt.setString(38, entidadeVelha.getFl_field_05());
      stmt.setString(39, entidadeVelha.getFl_field_06());
      stmt.setString(40, entidadeVelha.getFl_field_07());
      stmt.setString(41, entidadeVelha.getFl_field_08());
      stmt.setString(42, entidadeVelha.getFl_field_09());
      stmt.setString(43, entidadeVelha.getFl_field_10());
      // The new entity's block begins at 44, directly after old fl_field_10 at 43.
      stmt.setString(44, entidadeNova.getAluno());
      // New integer values go through the same BigDecimal conversions as the old ones, so both
      // blocks reach the procedure in the same form.
      stmt.setBigDecimal(45, entidadeNova.getOrdem() 
                                   != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
      stmt.setBigDecimal(46, entidadeNova.getAno() 
                                   != null ? new BigDecimal(entidadeNova.getAno()) : null);
      stmt.setBigDecimal(47, entidadeNova.getSemestre() 
                                   != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
      stmt.setString(48, entidadeNova.getDisciplina());
      stmt.setString(49, entidadeNova.getTurma());
      stmt.setString(50, entidadeNova.getNota_final());
      stmt.setString(51, entidadeNova.getSituacao_hist());
      stmt.setBigDecimal(52, entidadeNova.getPerc_presenca());
      stmt.setBigDecimal(53, entidadeNova.getHoras_aula());
      stmt.setBigDecimal(54, entidadeNova.getCreditos());
      stmt.setString(55, entidadeNova.getNome_disc_orig());
      stmt.setBigDecimal(56, entidadeNova.getAulas_dadas());
      stmt.setString(57, entidadeNova.getObservacao());
      stmt.setBigDecimal(58, entidadeNova.getNum_func() 
                                   != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
      stmt.setBigDecimal(59, entidadeNova.getLanc_deb() 
                                   != null ? new BigDecimal(entidadeNova.getLanc_deb()) : null);
      stmt.setBigDecimal(60, entidadeNova.getAulas_previstas());
      stmt.setBigDecimal(61, entidadeNova.getNum_chamada() 
                                   != null ? new BigDecimal(entidadeNova.getNum_chamada()) : null);
      stmt.setString(62, entidadeNova.getNivel_presenca());
      stmt.setBigDecimal(63, entidadeNova.getSerie() 
                                   != null ? new BigDecimal(entidadeNova.getSerie()) : null);
      stmt.setString(64, entidadeNova.getGrupo_eletiva());
      stmt.setString(65, entidadeNova.getSubturma1());
      stmt.setString(66, entidadeNova.getSubturma2());
      stmt.setString(67, entidadeNova.getSit_detalhe());
      // New dates are sent as timestamps built from the same millisecond values, like the old
      // block.
      stmt.setTimestamp(68, entidadeNova.getDt_inicio() 
                             != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(69, entidadeNova.getDt_fim() 
                             != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
      stmt.setString(70, entidadeNova.getCobranca_sep());
      stmt.setTimestamp(71, entidadeNova.getDt_ultalt() 
                             != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
      stmt.setTimestamp(72, entidadeNova.getDt_matricula() 
                             != null ? new java.sql.Timestamp(entidadeNova.getDt_matricula().getTime()) : null);
      stmt.setBigDecimal(73, entidadeNova.getNota_final_num());
      stmt.setString(74, entidadeNova.getArea_conhecimento());
      stmt.setString(75, entidadeNova.getTipo_aprovacao());
      stmt.setString(76, entidadeNova.getFl_field_01());
      stmt.setString(77, entidadeNova.getFl_field_02());
      stmt.setString(78, entidadeNova.getFl_field_03());
      stmt.setString(79, entidadeNova.getFl_field_04());
      stmt.setString(80, entidadeNova.getFl_field_05());
      stmt.setString(81, entidadeNova.getFl_field_06());
      stmt.setString(82, entidadeNova.getFl_field_07());
      stmt.setString(83, entidadeNova.getFl_field_08());
      stmt.setString(84, entidadeNova.getFl_field_09());
      stmt.setString(85, entidadeNova.getFl_field_10());
      // Only positions 1 and 44 to 85 are out parameters; the old block is input only, so this
      // call cannot change entidadeVelha.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      // The SQL types repeat the executePrI pattern shifted by 42: VARCHAR at 44 for aluno,
      // NUMERIC at 45 to 47, CHAR at 70 for cobranca_sep.
      stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(45, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(46, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(47, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(52, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(53, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(54, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(56, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(57, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(58, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(59, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(60, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(61, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(62, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(63, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(64, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(65, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(66, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(67, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(68, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(69, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(70, java.sql.Types.CHAR);
      stmt.registerOutParameter(71, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(72, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(73, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(74, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(75, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(76, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(77, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(78, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(79, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(80, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(81, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(82, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(83, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(84, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(85, java.sql.Types.VARCHAR);
      // An exception from the call skips the read-back entirely, leaving entidadeNova unchanged.
      stmt.execute();
      // Slot 1 holds the procedure's error text or null.
      erro = stmt.getString(1);
      // The read-back fills only entidadeNova, with the same null handling for its integer fields
      // as in executePrI.
      entidadeNova.setAluno(stmt.getString(44));
      entidadeNova.setOrdem(stmt.getShort(45));
      entidadeNova.setAno(stmt.getShort(46));
      entidadeNova.setSemestre(stmt.getByte(47));
      entidadeNova.setDisciplina(stmt.getString(48));
      entidadeNova.setTurma(stmt.getString(49));
      entidadeNova.setNota_final(stmt.getString(50));
      entidadeNova.setSituacao_hist(stmt.getString(51));
      entidadeNova.setPerc_presenca(stmt.getBigDecimal(52));
      entidadeNova.setHoras_aula(stmt.getBigDecimal(53));
      entidadeNova.setCreditos(stmt.getBigDecimal(54));
      entidadeNova.setNome_disc_orig(stmt.getString(55));
      entidadeNova.setAulas_dadas(stmt.getBigDecimal(56));
      entidadeNova.setObservacao(stmt.getString(57));
      // getObject is checked first, as in executePrI, so a database null in num_func, lanc_deb,
      // num_chamada or serie stays null.
      entidadeNova.setNum_func(stmt.getObject(58) == null ? null : stmt.getLong(58));
      entidadeNova.setLanc_deb(stmt.getObject(59) == null ? null : stmt.getLong(59));
      entidadeNova.setAulas_previstas(stmt.getBigDecimal(60));
      entidadeNova.setNum_chamada(stmt.getObject(61) == null ? null : stmt.getLong(61));
      entidadeNova.setNivel_presenca(stmt.getString(62));
      entidadeNova.setSerie(stmt.getObject(63) == null ? null : stmt.getShort(63));
      entidadeNova.setGrupo_eletiva(stmt.getString(64));
      entidadeNova.setSubturma1(stmt.getString(65));
      entidadeNova.setSubturma2(stmt.getString(66));
      entidadeNova.setSit_detalhe(stmt.getString(67));
      // Dates come back as java.sql.Timestamp objects and replace the new entity's values
      // directly.
      entidadeNova.setDt_inicio(stmt.getTimestamp(68));
      entidadeNova.setDt_fim(stmt.getTimestamp(69));
      entidadeNova.setCobranca_sep(stmt.getString(70));
      entidadeNova.setDt_ultalt(stmt.getTimestamp(71));
      entidadeNova.setDt_matricula(stmt.getTimestamp(72));
      entidadeNova.setNota_final_num(stmt.getBigDecimal(73));
      entidadeNova.setArea_conhecimento(stmt.getString(74));
      entidadeNova.setTipo_aprovacao(stmt.getString(75));
      entidadeNova.setFl_field_01(stmt.getString(76));
      entidadeNova.setFl_field_02(stmt.getString(77));
      entidadeNova.setFl_field_03(stmt.getString(78));
      entidadeNova.setFl_field_04(stmt.getString(79));
      entidadeNova.setFl_field_05(stmt.getString(80));
      entidadeNova.setFl_field_06(stmt.getString(81));
      entidadeNova.setFl_field_07(stmt.getString(82));
      entidadeNova.setFl_field_08(stmt.getString(83));
      entidadeNova.setFl_field_09(stmt.getString(84));
      entidadeNova.setFl_field_10(stmt.getString(85));
    } catch (SQLException e) {
      // Same conversion of SQLException into TechneApplicationException as in the other procedure
      // wrappers.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    // Error text from slot 1, or null; the entities carry the procedure's changes to the new
    // values.
    return erro;
}

  /**
   * Execução da procedure a_APoU_LY_HISTMATRICULA.
   */
@Override
protected String executePoU(Ly_histmatricula entidadeNova, Ly_histmatricula entidadeVelha) {
    // Skips the call and returns null when existeEP does not find the procedure.
    if (!this.existeEP("a_APoU_LY_HISTMATRICULA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Same 85-slot layout as executePrU: old values at 2 to 43, new values at 44 to 85, so both
    // update procedures must share that parameter order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HISTMATRICULA"
                            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // As in executePrU, the old entity's values come first although the method receives
      // entidadeNova first.
      stmt.setString(2, entidadeVelha.getAluno());
      stmt.setBigDecimal(3, entidadeVelha.getOrdem() 
                                 != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
      stmt.setBigDecimal(4, entidadeVelha.getAno() 
                                 != null ? new BigDecimal(entidadeVelha.getAno()) : null);
      stmt.setBigDecimal(5, entidadeVelha.getSemestre() 
                                 != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
      stmt.setString(6, entidadeVelha.getDisciplina());
      stmt.setString(7, entidadeVelha.getTurma());
      stmt.setString(8, entidadeVelha.getNota_final());
      stmt.setString(9, entidadeVelha.getSituacao_hist());
      stmt.setBigDecimal(10, entidadeVelha.getPerc_presenca());
      stmt.setBigDecimal(11, entidadeVelha.getHoras_aula());
      stmt.setBigDecimal(12, entidadeVelha.getCreditos());
      stmt.setString(13, entidadeVelha.getNome_disc_orig());
      stmt.setBigDecimal(14, entidadeVelha.getAulas_dadas());
      stmt.setString(15, entidadeVelha.getObservacao());
      stmt.setBigDecimal(16, entidadeVelha.getNum_func() 
                                   != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
      stmt.setBigDecimal(17, entidadeVelha.getLanc_deb() 
                                   != null ? new BigDecimal(entidadeVelha.getLanc_deb()) : null);
      stmt.setBigDecimal(18, entidadeVelha.getAulas_previstas());
      stmt.setBigDecimal(19, entidadeVelha.getNum_chamada() 
                                   != null ? new BigDecimal(entidadeVelha.getNum_chamada()) : null);
      stmt.setString(20, entidadeVelha.getNivel_presenca());
      stmt.setBigDecimal(21, entidadeVelha.getSerie() 
                                   != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
      stmt.setString(22, entidadeVelha.getGrupo_eletiva());
      stmt.setString(23, entidadeVelha.getSubturma1());
      stmt.setString(24, entidadeVelha.getSubturma2());
      stmt.setString(25, entidadeVelha.getSit_detalhe());
      stmt.setTimestamp(26, entidadeVelha.getDt_inicio() 
                             != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(27, entidadeVelha.getDt_fim() 
                             != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
      stmt.setString(28, entidadeVelha.getCobranca_sep());
      stmt.setTimestamp(29, entidadeVelha.getDt_ultalt() 
                             != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
      stmt.setTimestamp(30, entidadeVelha.getDt_matricula() 
                             != null ? new java.sql.Timestamp(entidadeVelha.getDt_matricula().getTime()) : null);
      stmt.setBigDecimal(31, entidadeVelha.getNota_final_num());
      stmt.setString(32, entidadeVelha.getArea_conhecimento());
      stmt.setString(33, entidadeVelha.getTipo_aprovacao());
      stmt.setString(34, entidadeVelha.getFl_field_01());
      stmt.setString(35, entidadeVelha.getFl_field_02());
      stmt.setString(36, entidadeVelha.getFl_field_03());
      stmt.setString(37, entidadeVelha.getFl_field_04());
      stmt.setString(38, entidadeVelha.getFl_field_05());
      stmt.setString(39, entidadeVelha.getFl_field_06());
      stmt.setString(40, entidadeVelha.getFl_field_07());
      stmt.setString(41, entidadeVelha.getFl_field_08());
      stmt.setString(42, entidadeVelha.getFl_field_09());
      stmt.setString(43, entidadeVelha.getFl_field_10());
      // The new block starts at 44 here too.
      stmt.setString(44, entidadeNova.getAluno());
      stmt.setBigDecimal(45, entidadeNova.getOrdem() 
                                   != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
      stmt.setBigDecimal(46, entidadeNova.getAno() 
                                   != null ? new BigDecimal(entidadeNova.getAno()) : null);
      stmt.setBigDecimal(47, entidadeNova.getSemestre() 
                                   != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
      stmt.setString(48, entidadeNova.getDisciplina());
      stmt.setString(49, entidadeNova.getTurma());
      stmt.setString(50, entidadeNova.getNota_final());
      stmt.setString(51, entidadeNova.getSituacao_hist());
      stmt.setBigDecimal(52, entidadeNova.getPerc_presenca());
      stmt.setBigDecimal(53, entidadeNova.getHoras_aula());
      stmt.setBigDecimal(54, entidadeNova.getCreditos());
      stmt.setString(55, entidadeNova.getNome_disc_orig());
      stmt.setBigDecimal(56, entidadeNova.getAulas_dadas());
      stmt.setString(57, entidadeNova.getObservacao());
      stmt.setBigDecimal(58, entidadeNova.getNum_func() 
                                   != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
      stmt.setBigDecimal(59, entidadeNova.getLanc_deb() 
                                   != null ? new BigDecimal(entidadeNova.getLanc_deb()) : null);
      stmt.setBigDecimal(60, entidadeNova.getAulas_previstas());
      stmt.setBigDecimal(61, entidadeNova.getNum_chamada() 
                                   != null ? new BigDecimal(entidadeNova.getNum_chamada()) : null);
      stmt.setString(62, entidadeNova.getNivel_presenca());
      stmt.setBigDecimal(63, entidadeNova.getSerie() 
                                   != null ? new BigDecimal(entidadeNova.getSerie()) : null);
      stmt.setString(64, entidadeNova.getGrupo_eletiva());
      stmt.setString(65, entidadeNova.getSubturma1());
      stmt.setString(66, entidadeNova.getSubturma2());
      stmt.setString(67, entidadeNova.getSit_detalhe());
      stmt.setTimestamp(68, entidadeNova.getDt_inicio() 
                             != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(69, entidadeNova.getDt_fim() 
                             != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
      stmt.setString(70, entidadeNova.getCobranca_sep());
      stmt.setTimestamp(71, entidadeNova.getDt_ultalt() 
                             != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
      stmt.setTimestamp(72, entidadeNova.getDt_matricula() 
                             != null ? new java.sql.Timestamp(entidadeNova.getDt_matricula().getTime()) : null);
      stmt.setBigDecimal(73, entidadeNova.getNota_final_num());
      stmt.setString(74, entidadeNova.getArea_conhecimento());
      stmt.setString(75, entidadeNova.getTipo_aprovacao());
      stmt.setString(76, entidadeNova.getFl_field_01());
      stmt.setString(77, entidadeNova.getFl_field_02());
      stmt.setString(78, entidadeNova.getFl_field_03());
      stmt.setString(79, entidadeNova.getFl_field_04());
      stmt.setString(80, entidadeNova.getFl_field_05());
      stmt.setString(81, entidadeNova.getFl_field_06());
      stmt.setString(82, entidadeNova.getFl_field_07());
      stmt.setString(83, entidadeNova.getFl_field_08());
      stmt.setString(84, entidadeNova.getFl_field_09());
      stmt.setString(85, entidadeNova.getFl_field_10());
      // Only slot 1 is registered out, so neither entity is changed by this call and its result is
      // just the error text.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      // The error text is read right after execute; there is no read-back of column values.
      erro = stmt.getString(1);
    } catch (SQLException e) {
      // Errors are wrapped the same way as in every other wrapper in this class.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
}

  /**
   * Execução da procedure a_APrD_LY_HISTMATRICULA.
   */
@Override
protected String executePrD(Ly_histmatricula entidade) {
    // Returns null without calling anything when existeEP does not report the procedure.
    if (!this.existeEP("a_APrD_LY_HISTMATRICULA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Forty-three placeholders, the same layout as executePrI: error slot, then the 42 columns of
    // the single entity.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HISTMATRICULA"
                            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // Slot 1 again carries the error text back and is sent as null.
      stmt.setString(1, null);
      // The entity's current values are sent, starting with aluno at position 2.
      stmt.setString(2, entidade.getAluno());
      stmt.setBigDecimal(3, entidade.getOrdem() 
                                 != null ? new BigDecimal(entidade.getOrdem()) : null);
      stmt.setBigDecimal(4, entidade.getAno() 
                                 != null ? new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(5, entidade.getSemestre() 
                                 != null ? new BigDecimal(entidade.getSemestre()) : null);
      stmt.setString(6, entidade.getDisciplina());
      stmt.setString(7, entidade.getTurma());
      stmt.setString(8, entidade.getNota_final());
      stmt.setString(9, entidade.getSituacao_hist());
      stmt.setBigDecimal(10, entidade.getPerc_presenca());
      stmt.setBigDecimal(11, entidade.getHoras_aula());
      stmt.setBigDecimal(12, entidade.getCreditos());
      stmt.setString(13, entidade.getNome_disc_orig());
      stmt.setBigDecimal(14, entidade.getAulas_dadas());
      stmt.setString(15, entidade.getObservacao());
      stmt.setBigDecimal(16, entidade.getNum_func() 
                                   != null ? new BigDecimal(entidade.getNum_func()) : null);
      stmt.setBigDecimal(17, entidade.getLanc_deb() 
                                   != null ? new BigDecimal(entidade.getLanc_deb()) : null);
      stmt.setBigDecimal(18, entidade.getAulas_previstas());
      stmt.setBigDecimal(19, entidade.getNum_chamada() 
                                   != null ? new BigDecimal(entidade.getNum_chamada()) : null);
      stmt.setString(20, entidade.getNivel_presenca());
      stmt.setBigDecimal(21, entidade.getSerie() 
                                   != null ? new BigDecimal(entidade.getSerie()) : null);
      stmt.setString(22, entidade.getGrupo_eletiva());
      stmt.setString(23, entidade.getSubturma1());
      stmt.setString(24, entidade.getSubturma2());
      stmt.setString(25, entidade.getSit_detalhe());
      stmt.setTimestamp(26, entidade.getDt_inicio() 
                             != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(27, entidade.getDt_fim() 
                             != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(28, entidade.getCobranca_sep());
      stmt.setTimestamp(29, entidade.getDt_ultalt() 
                             != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
      stmt.setTimestamp(30, entidade.getDt_matricula() 
                             != null ? new java.sql.Timestamp(entidade.getDt_matricula().getTime()) : null);
      stmt.setBigDecimal(31, entidade.getNota_final_num());
      stmt.setString(32, entidade.getArea_conhecimento());
      stmt.setString(33, entidade.getTipo_aprovacao());
      stmt.setString(34, entidade.getFl_field_01());
      stmt.setString(35, entidade.getFl_field_02());
      stmt.setString(36, entidade.getFl_field_03());
      stmt.setString(37, entidade.getFl_field_04());
      stmt.setString(38, entidade.getFl_field_05());
      stmt.setString(39, entidade.getFl_field_06());
      stmt.setString(40, entidade.getFl_field_07());
      stmt.setString(41, entidade.getFl_field_08());
      stmt.setString(42, entidade.getFl_field_09());
      stmt.setString(43, entidade.getFl_field_10());
      // As in executePrI, slot 1 and every column position are registered out, so the procedure
      // may hand back changed values for the entity.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      // Positions 2 to 43 use the same SQL types as executePrI, including CHAR at 28.
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(11, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(12, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(18, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(28, java.sql.Types.CHAR);
      stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(30, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(31, java.sql.Types.DECIMAL);
      stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
      // A failure raised by the call skips the read-back, so the entity keeps its earlier values.
      stmt.execute();
      // The error text is taken first; the column read-back below does not depend on it.
      erro = stmt.getString(1);
      // The entity is overwritten in place with the returned column values, as in executePrI.
      entidade.setAluno(stmt.getString(2));
      // The same null handling applies here to the integer fields read back.
      entidade.setOrdem(stmt.getShort(3));
      entidade.setAno(stmt.getShort(4));
      entidade.setSemestre(stmt.getByte(5));
      entidade.setDisciplina(stmt.getString(6));
      entidade.setTurma(stmt.getString(7));
      entidade.setNota_final(stmt.getString(8));
      entidade.setSituacao_hist(stmt.getString(9));
      entidade.setPerc_presenca(stmt.getBigDecimal(10));
      entidade.setHoras_aula(stmt.getBigDecimal(11));
      entidade.setCreditos(stmt.getBigDecimal(12));
      entidade.setNome_disc_orig(stmt.getString(13));
      entidade.setAulas_dadas(stmt.getBigDecimal(14));
      entidade.setObservacao(stmt.getString(15));
      // The getObject guard keeps a database null as null for num_func, lanc_deb, num_chamada and
      // serie.
      entidade.setNum_func(stmt.getObject(16) == null ? null : stmt.getLong(16));
      entidade.setLanc_deb(stmt.getObject(17) == null ? null : stmt.getLong(17));
      entidade.setAulas_previstas(stmt.getBigDecimal(18));
      entidade.setNum_chamada(stmt.getObject(19) == null ? null : stmt.getLong(19));
      entidade.setNivel_presenca(stmt.getString(20));
      entidade.setSerie(stmt.getObject(21) == null ? null : stmt.getShort(21));
      entidade.setGrupo_eletiva(stmt.getString(22));
      entidade.setSubturma1(stmt.getString(23));
      entidade.setSubturma2(stmt.getString(24));
      entidade.setSit_detalhe(stmt.getString(25));
      // Returned dates replace the entity's dates directly, as java.sql.Timestamp objects.
      entidade.setDt_inicio(stmt.getTimestamp(26));
      entidade.setDt_fim(stmt.getTimestamp(27));
      entidade.setCobranca_sep(stmt.getString(28));
      entidade.setDt_ultalt(stmt.getTimestamp(29));
      entidade.setDt_matricula(stmt.getTimestamp(30));
      entidade.setNota_final_num(stmt.getBigDecimal(31));
      entidade.setArea_conhecimento(stmt.getString(32));
      entidade.setTipo_aprovacao(stmt.getString(33));
      entidade.setFl_field_01(stmt.getString(34));
      entidade.setFl_field_02(stmt.getString(35));
      entidade.setFl_field_03(stmt.getString(36));
      entidade.setFl_field_04(stmt.getString(37));
      entidade.setFl_field_05(stmt.getString(38));
      entidade.setFl_field_06(stmt.getString(39));
      entidade.setFl_field_07(stmt.getString(40));
      entidade.setFl_field_08(stmt.getString(41));
      entidade.setFl_field_09(stmt.getString(42));
      entidade.setFl_field_10(stmt.getString(43));
    } catch (SQLException e) {
      // The same wrapping of SQLException into TechneApplicationException applies here.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    // Error text from slot 1, or null.
    return erro;
}

  /**
   * Execução da procedure a_APoD_LY_HISTMATRICULA.
   */
@Override
protected String executePoD(Ly_histmatricula entidade) {
    // Returns null and skips the call when existeEP does not find the procedure.
    if (!this.existeEP("a_APoD_LY_HISTMATRICULA")) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Same 43-position layout as executePrD and executePrI.
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HISTMATRICULA"
                            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                            + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // The error slot is sent as null and is the only value read after the call.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getAluno());
      stmt.setBigDecimal(3, entidade.getOrdem() 
                                 != null ? new BigDecimal(entidade.getOrdem()) : null);
      stmt.setBigDecimal(4, entidade.getAno() 
                                 != null ? new BigDecimal(entidade.getAno()) : null);
      stmt.setBigDecimal(5, entidade.getSemestre() 
                                 != null ? new BigDecimal(entidade.getSemestre()) : null);
      stmt.setString(6, entidade.getDisciplina());
      stmt.setString(7, entidade.getTurma());
      stmt.setString(8, entidade.getNota_final());
      stmt.setString(9, entidade.getSituacao_hist());
      stmt.setBigDecimal(10, entidade.getPerc_presenca());
      stmt.setBigDecimal(11, entidade.getHoras_aula());
      stmt.setBigDecimal(12, entidade.getCreditos());
      stmt.setString(13, entidade.getNome_disc_orig());
      stmt.setBigDecimal(14, entidade.getAulas_dadas());
      stmt.setString(15, entidade.getObservacao());
      stmt.setBigDecimal(16, entidade.getNum_func() 
                                   != null ? new BigDecimal(entidade.getNum_func()) : null);
      stmt.setBigDecimal(17, entidade.getLanc_deb() 
                                   != null ? new BigDecimal(entidade.getLanc_deb()) : null);
      stmt.setBigDecimal(18, entidade.getAulas_previstas());
      stmt.setBigDecimal(19, entidade.getNum_chamada() 
                                   != null ? new BigDecimal(entidade.getNum_chamada()) : null);
      stmt.setString(20, entidade.getNivel_presenca());
      stmt.setBigDecimal(21, entidade.getSerie() 
                                   != null ? new BigDecimal(entidade.getSerie()) : null);
      stmt.setString(22, entidade.getGrupo_eletiva());
      stmt.setString(23, entidade.getSubturma1());
      stmt.setString(24, entidade.getSubturma2());
      stmt.setString(25, entidade.getSit_detalhe());
      stmt.setTimestamp(26, entidade.getDt_inicio() 
                             != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
      stmt.setTimestamp(27, entidade.getDt_fim() 
                             != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(28, entidade.getCobranca_sep());
      stmt.setTimestamp(29, entidade.getDt_ultalt() 
                             != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
      stmt.setTimestamp(30, entidade.getDt_matricula() 
                             != null ? new java.sql.Timestamp(entidade.getDt_matricula().getTime()) : null);
      stmt.setBigDecimal(31, entidade.getNota_final_num());
      stmt.setString(32, entidade.getArea_conhecimento());
      stmt.setString(33, entidade.getTipo_aprovacao());
      stmt.setString(34, entidade.getFl_field_01());
      stmt.setString(35, entidade.getFl_field_02());
      stmt.setString(36, entidade.getFl_field_03());
      stmt.setString(37, entidade.getFl_field_04());
      stmt.setString(38, entidade.getFl_field_05());
      stmt.setString(39, entidade.getFl_field_06());
      stmt.setString(40, entidade.getFl_field_07());
      stmt.setString(41, entidade.getFl_field_08());
      stmt.setString(42, entidade.getFl_field_09());
      stmt.setString(43, entidade.getFl_field_10());
      // Only slot 1 is out, so the entity's values are input only here and stay unchanged.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      // The procedure's error text, or null, is the whole result of this call.
      erro = stmt.getString(1);
    } catch (SQLException e) {
      // As in the other wrappers, only the driver message is carried into the
      // TechneApplicationException.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
}

}
