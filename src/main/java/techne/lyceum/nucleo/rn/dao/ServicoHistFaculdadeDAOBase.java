/*
 * Validates and persists rows of the LY_HIST_FACULDADE table for the Ly_hist_faculdade entity by
 * filling in the table-specific hooks that the abstract ServicoDAO declares. getDefinicaoColunas
 * describes each column's name, type label and size. validarCampos, validarPrimaryKey,
 * validarForeignKey and validarReferencias check an old/new entity pair against those sizes,
 * against the required fields and against rows in LY_INSTITUICAO, LY_ALUNO and LY_HISTMATRICULA,
 * throwing LyceumException with text resolved by getErrorMessage. The six execute methods call a
 * database procedure only when existeEP finds it, bind every column by position and return the
 * procedure's first output parameter; three of them also copy output values back into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves open. Everything here
 * is tied to one table and to the entity type given as the generic argument.
 */
public abstract class ServicoHistFaculdadeDAOBase extends ServicoDAO<Ly_hist_faculdade> {

  /**
   * The same table name appears in the six procedure names and, in lower case, in every message
   * key, so renaming the table means changing all of them together.
   */
  public String getTabela() {
    return "LY_HIST_FACULDADE";
  }

  /**
   * Builds a new list on each call, one DataMap per column in table order, each with the keys
   * nomeColuna, tipoColuna and tamanhoColuna. Each size equals the limit that validarTamanhoCampos
   * enforces, for example 20 for ALUNO and 2000 for each FL_FIELD, so a size changed here must be
   * changed there too. The order also matches procedure positions 2 to 20 in the execute methods.
   */
  public List<DataMap> getDefinicaoColunas() {
  List<DataMap> listaColunas = new ArrayList<DataMap>();

      // ALUNO is required by validarNull, must exist in LY_ALUNO, and together with ORDEM forms
      // the pair that the LY_HISTMATRICULA reference check looks up.
      DataMap aluno = new DataMap();
      aluno.put("nomeColuna", "ALUNO");		
      aluno.put("tipoColuna", "T_CODIGO");
      aluno.put("tamanhoColuna", 20);
      listaColunas.add(aluno);		

      // Travels as a Short: it is sent to the procedures as a NUMERIC built from shortValue() and
      // read back with getShort.
      DataMap ordem = new DataMap();
      ordem.put("nomeColuna", "ORDEM");		
      ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
      ordem.put("tamanhoColuna", 3);
      listaColunas.add(ordem);		

      // Required by validarNull, and on insert or a changed update it must match some
      // LY_INSTITUICAO.OUTRA_FACULDADE value.
      DataMap outra_faculdade = new DataMap();
      outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");		
      outra_faculdade.put("tipoColuna", "T_CODIGO");
      outra_faculdade.put("tamanhoColuna", 20);
      listaColunas.add(outra_faculdade);		

      // The only column whose type is a plain database type name rather than a T_ label. Its 300
      // limit is the largest after the FL_FIELD columns.
      DataMap curso = new DataMap();
      curso.put("nomeColuna", "CURSO");		
      curso.put("tipoColuna", "varchar");
      curso.put("tamanhoColuna", 300);
      listaColunas.add(curso);		

      // Optional free text capped at 100 characters, the same cap LEI_REGENTE has.
      DataMap nome_epoca_estudou = new DataMap();
      nome_epoca_estudou.put("nomeColuna", "NOME_EPOCA_ESTUDOU");		
      nome_epoca_estudou.put("tipoColuna", "T_ALFALARGE");
      nome_epoca_estudou.put("tamanhoColuna", 100);
      listaColunas.add(nome_epoca_estudou);		

      // Held as a Long and bound as NUMERIC from longValue(). Its size of 10 is checked against
      // the length of the number's decimal text.
      DataMap numero_ata = new DataMap();
      numero_ata.put("nomeColuna", "NUMERO_ATA");		
      numero_ata.put("tipoColuna", "T_NUMERO");
      numero_ata.put("tamanhoColuna", 10);
      listaColunas.add(numero_ata);		

      // Held as a String, capped at 14 characters and bound with setString in every procedure
      // call; no date format is checked anywhere in this class.
      DataMap data_ata = new DataMap();
      data_ata.put("nomeColuna", "DATA_ATA");		
      data_ata.put("tipoColuna", "T_CPF");
      data_ata.put("tamanhoColuna", 14);
      listaColunas.add(data_ata);		

      // Optional code capped at 20 characters like ALUNO and OUTRA_FACULDADE, but it has no
      // foreign-key check here.
      DataMap modalidade = new DataMap();
      modalidade.put("nomeColuna", "MODALIDADE");		
      modalidade.put("tipoColuna", "T_CODIGO");
      modalidade.put("tamanhoColuna", 20);
      listaColunas.add(modalidade);		

      DataMap lei_regente = new DataMap();
      lei_regente.put("nomeColuna", "LEI_REGENTE");		
      lei_regente.put("tipoColuna", "T_ALFALARGE");
      lei_regente.put("tamanhoColuna", 100);
      listaColunas.add(lei_regente);		

      // The ten FL_FIELD columns share one type label and the 2000 limit. None of them is checked
      // by validarNull. They go to procedure positions 11 to 20, and in the two update calls also
      // to positions 30 to 39 for the new values.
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

  return listaColunas;
  }

  /**
   * Resolves a message key in two stages: if MensagemLyceum.get returns something other than the
   * key itself, that text is used; otherwise the Portuguese default in the matching branch is
   * returned. A key that matches no branch is returned unchanged, so a mistyped key shows up as
   * raw key text instead of failing. Because the comparisons call chave.equals, a null key throws
   * NullPointerException.
   */
  public String getErrorMessage(final String chave) {
    if (chave.equals("lyceum.ly_hist_faculdade.cadastro.campo.aluno.nao.informado")) {
      // A lookup that returns the key itself counts as "no text defined", so giving a key a text
      // in MensagemLyceum overrides the default below without changing this method.
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo aluno não informado.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.aluno.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo aluno não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.campo.ordem.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo ordem não informado.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.ordem.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo ordem não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.campo.outra_faculdade.nao.informado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Campo outra_faculdade não informado.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.outra_faculdade.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo outra_faculdade não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.curso.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo curso não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.nome_epoca_estudou.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo nome_epoca_estudou não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.numero_ata.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo numero_ata não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.data_ata.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo data_ata não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.modalidade.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo modalidade não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.lei_regente.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo lei_regente não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_01 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_02 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_03 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_04 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_05 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_06 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_07 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_08 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_09 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Tamanho do campo fl_field_10 não permitido.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.histfaculdade.nao.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "HistFaculdade não cadastrado.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.histfaculdade.ja.cadastrado")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "HistFaculdade já cadastrado.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.histfaculdade")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe Instituicao associado a HistFaculdade.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.histfaculdade")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe Instituicao associado a HistFaculdade.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.histfaculdade")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Inserção não permitida: não existe Aluno associado a HistFaculdade.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.histfaculdade")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: não existe Aluno associado a HistFaculdade.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.remocao.nao.permitida.existe.histfaculdade.associado.a.histmatricula")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Remoção não permitida: existe HistFaculdade associado a Histmatricula.";
      
    } else if (chave.equals("lyceum.ly_hist_faculdade.cadastro.alteracao.nao.permitida.existe.histfaculdade.associado.a.histmatricula")) {
      if (!chave.equals(MensagemLyceum.get(chave))) {
        return MensagemLyceum.get(chave);
      }
      return "Alteração não permitida: existe HistFaculdade associado a Histmatricula.";
    }

    // Unknown keys, including any key built at run time whose operation word matches no branch,
    // are returned as they are.
    return chave;
  }

  /**
   * Throws at the first of aluno, ordem and outra_faculdade, in that order, that
   * Validacoes.ehNullOuVazio reports as null or empty, so only one missing field is reported per
   * call. All other columns may be null.
   */
  protected void validarNull(final Ly_hist_faculdade entidade, boolean validaIdentity) {

    if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.campo.aluno.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.campo.ordem.nao.informado"));
    }
    if (Validacoes.ehNullOuVazio(entidade.getOutra_faculdade())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.campo.outra_faculdade.nao.informado"));
    }
  }

  /**
   * Throws at the first field, in column order, whose length exceeds its column size. Null fields
   * are skipped, so a missing value never fails here; requiring values is validarNull's job.
   * Strings are measured in Java chars and numbers by the length of their toString text.
   */
  protected void validarTamanhoCampos(final Ly_hist_faculdade entidade) {

    if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.aluno.nao.permitido"));
    }
    // For example ordem 120 has text "120" of length 3 and passes, while 1200 fails; a minus sign
    // counts, so -99 uses all three characters.
    if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.ordem.nao.permitido"));
    }
    if (entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
    }
    if (entidade.getCurso() != null && entidade.getCurso().length() > 300) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.curso.nao.permitido"));
    }
    if (entidade.getNome_epoca_estudou() != null && entidade.getNome_epoca_estudou().length() > 100) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.nome_epoca_estudou.nao.permitido"));
    }
    // The Long's text must be 10 characters or fewer: 1234567890 passes and 12345678901 fails.
    if (entidade.getNumero_ata() != null && entidade.getNumero_ata().toString().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.numero_ata.nao.permitido"));
    }
    // Only a length test: a 14-character string of any content passes.
    if (entidade.getData_ata() != null && entidade.getData_ata().length() > 14) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.data_ata.nao.permitido"));
    }
    if (entidade.getModalidade() != null && entidade.getModalidade().length() > 20) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.modalidade.nao.permitido"));
    }
    if (entidade.getLei_regente() != null && entidade.getLei_regente().length() > 100) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.lei_regente.nao.permitido"));
    }
    // From here on each FL_FIELD is checked against the same 2000 limit; the first one over the
    // limit decides which message is raised.
    if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
    }
    if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
    }
    if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
    }
    if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
    }
    if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
    }
    if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
    }
    if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
    }
    if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
    }
    if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
    }
    if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
      throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
    }
  }

  /**
   * Chooses which entity to check from the operation: the new one on insert, the old one on
   * removal, and both on update. Any other operation value passes without checks.
   */
  @Override
  protected void validarCampos(final Ly_hist_faculdade entidadeVelha, final Ly_hist_faculdade entidadeNova, final OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      // On removal only entidadeVelha is read, and the stored row must itself pass the
      // required-field and size rules.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // On update the new entity is checked first, so a bad edited value is reported before any
      // problem in the old one.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      // The old entity must satisfy the same rules as the new one for the update to go on.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
   * Uses getPK and the repository's existePK to require that the key is present for removal and
   * update and absent for insertion.
   */
  @Override
  protected void validarPrimaryKey(final Ly_hist_faculdade entidadeVelha, final Ly_hist_faculdade entidadeNova, final OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      // On removal a null key fails with the same message as a key that is not in the table.
      if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_hist_faculdade.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.histfaculdade.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // On update a null new key skips the lookup. Otherwise the new entity's key is tested, so an
      // update that changes the key must name a key that is already stored.
      if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_hist_faculdade.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.histfaculdade.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {
      // On insert a null key skips the lookup; only a key already present is refused.
      if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_hist_faculdade.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_hist_faculdade.cadastro.histfaculdade.ja.cadastrado"));
      }
    }
  }

  /**
   * On insert and update, checks that the new outra_faculdade names an existing LY_INSTITUICAO
   * row; removal is not checked. A null value returns early because requiring the field is
   * validarNull's job.
   */
  protected void validarForeignKeyFkLyHistOutrafacLyOutra(final Ly_hist_faculdade entidadeVelha, final Ly_hist_faculdade entidadeNova, final OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getOutra_faculdade() == null) {
        return;
      }
      
      // an unchanged value needs no new check on update
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade())) {
        return;
      }
      
      // The value is bound through a named-parameter map rather than pasted into the SQL. The
      // SELECT only needs to find something, and DISTINCT 1 gives at most one row however many
      // institutions match.
      String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE "
          + " LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ";      Map<String, Object> params = new HashMap<String, Object>();
      params.put("outra_faculdade", entidadeNova.getOutra_faculdade());
      
      // No match means the referenced institution is missing, so the write is refused.
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The key becomes ...insercao.nao.permitida... or ...alteracao.nao.permitida..., which
        // getErrorMessage maps to its two Instituicao messages.
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_hist_faculdade.cadastro.")
            .append(operacao.toString().toLowerCase())
            .append(".nao.permitida.nao.existe.instituicao.associado.a.histfaculdade").toString()));
      }
    }
  }
  
  /**
   * Same pattern as the institution check, against LY_ALUNO.ALUNO. The two checks are independent,
   * and each returns early on its own null or unchanged value.
   */
  protected void validarForeignKeyFkLyHistAlTranfdLyAluno(final Ly_hist_faculdade entidadeVelha, final Ly_hist_faculdade entidadeNova, final OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getAluno() == null) {
        return;
      }
      
      // an unchanged value needs no new check on update
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
        return;
      }
      
      String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE "
          + " LY_ALUNO.ALUNO = :aluno ";      Map<String, Object> params = new HashMap<String, Object>();
      // aluno is bound from the new entity, since that is the value being written.
      params.put("aluno", entidadeNova.getAluno());
      
      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        // Builds the insercao or alteracao key for the Aluno messages, in the same way as the
        // institution check.
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_hist_faculdade.cadastro.")
            .append(operacao.toString().toLowerCase())
            .append(".nao.permitida.nao.existe.aluno.associado.a.histfaculdade").toString()));
      }
    }
  }
  
  /**
   * Runs the institution check before the student check, so when both referenced rows are missing
   * the Instituicao message is the one raised.
   */
  @Override
  protected void validarForeignKey(final Ly_hist_faculdade entidadeVelha, final Ly_hist_faculdade entidadeNova, final OperacaoDAO operacao) {
    validarForeignKeyFkLyHistOutrafacLyOutra(entidadeVelha, entidadeNova, operacao);
  
    validarForeignKeyFkLyHistAlTranfdLyAluno(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * Blocks removal of a row that LY_HISTMATRICULA still refers to through the same aluno and ordem
   * pair. Insert and update run no query.
   */
  protected void validarReferenceFkLyHistmHistfacHLyHist(final Ly_hist_faculdade entidadeVelha, final Ly_hist_faculdade entidadeNova, final OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      String query = " SELECT DISTINCT 1 FROM LY_HISTMATRICULA WHERE "
          + " LY_HISTMATRICULA.ORDEM = :ordem "
          + " AND  LY_HISTMATRICULA.ALUNO = :aluno ";
      Map<String, Object> params = new HashMap<String, Object>();
      // Both parts of the pair come from entidadeVelha, because on removal that is the row being
      // deleted.
      params.put("ordem", entidadeVelha.getOrdem());
      params.put("aluno", entidadeVelha.getAluno());
      // Here a match is the failure, the reverse of the foreign-key checks: any referring
      // LY_HISTMATRICULA row stops the removal.
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_hist_faculdade.cadastro.")
            .append(operacao.toString().toLowerCase())
            .append(".nao.permitida.existe.histfaculdade.associado.a.histmatricula").toString()));
      }
    }
  }
  
  /**
   * Delegates to the single reference check; further referring tables would be added as more calls
   * here.
   */
  @Override
  protected void validarReferencias(final Ly_hist_faculdade entidadeVelha, final Ly_hist_faculdade entidadeNova, final OperacaoDAO operacao) {
    validarReferenceFkLyHistmHistfacHLyHist(entidadeVelha, entidadeNova, operacao);
  
  }

  /**
   * Returns null without touching the database when existeEP does not find
   * a_APrI_LY_HIST_FACULDADE. Otherwise it calls that procedure with twenty positional parameters:
   * position 1 for the procedure's text result and positions 2 to 20 for the columns in
   * getDefinicaoColunas order. All twenty are registered as outputs, so the procedure's values are
   * copied back into the entity before the position-1 text is returned.
   */
  @Override
  protected String executePrI(final Ly_hist_faculdade entidade) {
    if (!existeEP("a_APrI_LY_HIST_FACULDADE")) {
      return null;
    }

    // The connection comes from the repository and is not closed here; try-with-resources closes
    // only the statement.
    Connection conn = getRepositorio().getConnection();
    // The empty string is overwritten by stmt.getString(1) on success, and the catch always
    // throws, so this initial value is never what the method returns.
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HIST_FACULDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      // Position 1 starts as SQL NULL and is registered as an output below; the procedure's text
      // comes back through it.
      stmt.setString(1, null);
      
      stmt.setString(2, entidade.getAluno());
      
      // Numbers are sent as BigDecimal, ordem through shortValue() and numero_ata through
      // longValue(), so ordem 5 is sent as NUMERIC 5; a null field becomes SQL NULL.
      stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
      
      stmt.setString(4, entidade.getOutra_faculdade());
      
      stmt.setString(5, entidade.getCurso());
      
      stmt.setString(6, entidade.getNome_epoca_estudou());
      
      stmt.setBigDecimal(7, entidade.getNumero_ata() != null ? new BigDecimal(entidade.getNumero_ata().longValue()) : null);
      
      stmt.setString(8, entidade.getData_ata());
      
      stmt.setString(9, entidade.getModalidade());
      
      stmt.setString(10, entidade.getLei_regente());
      
      stmt.setString(11, entidade.getFl_field_01());
      
      stmt.setString(12, entidade.getFl_field_02());
      
      stmt.setString(13, entidade.getFl_field_03());
      
      stmt.setString(14, entidade.getFl_field_04());
      
      stmt.setString(15, entidade.getFl_field_05());
      
      stmt.setString(16, entidade.getFl_field_06());
      
      stmt.setString(17, entidade.getFl_field_07());
      
      stmt.setString(18, entidade.getFl_field_08());
      
      stmt.setString(19, entidade.getFl_field_09());
      
      stmt.setString(20, entidade.getFl_field_10());
      

      // Every position from 1 to 20 is registered, matching the getters after execute. A column
      // added to the call therefore needs a set, a register and a get at the same position.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
      
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
      
      // Any SQLException from binding, execution or reading the outputs ends in the catch below.
      stmt.execute();

      // Read before the fields are copied back; whatever the procedure left there, including null,
      // is what the method returns.
      erro = stmt.getString(1);
      
      // Outputs are read from the same positions they were sent to, so the entity ends up holding
      // whatever the procedure left in each column.
      entidade.setAluno(stmt.getString(2));
      
      // getShort returns 0 for an SQL NULL, so a null ordem comes back as 0. numero_ata is checked
      // first and keeps null.
      entidade.setOrdem(stmt.getShort(3));
      
      entidade.setOutra_faculdade(stmt.getString(4));
      
      entidade.setCurso(stmt.getString(5));
      
      entidade.setNome_epoca_estudou(stmt.getString(6));
      
      entidade.setNumero_ata(stmt.getObject(7) == null ? null : stmt.getLong(7));
      
      entidade.setData_ata(stmt.getString(8));
      
      entidade.setModalidade(stmt.getString(9));
      
      entidade.setLei_regente(stmt.getString(10));
      
      entidade.setFl_field_01(stmt.getString(11));
      
      entidade.setFl_field_02(stmt.getString(12));
      
      entidade.setFl_field_03(stmt.getString(13));
      
      entidade.setFl_field_04(stmt.getString(14));
      
      entidade.setFl_field_05(stmt.getString(15));
      
      entidade.setFl_field_06(stmt.getString(16));
      
      entidade.setFl_field_07(stmt.getString(17));
      
      entidade.setFl_field_08(stmt.getString(18));
      
      entidade.setFl_field_09(stmt.getString(19));
      
      entidade.setFl_field_10(stmt.getString(20));
      

    } catch (SQLException e) {
      // Whatever the error code, the caller receives a TechneApplicationException that carries the
      // driver's message.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }

    // The procedure's position-1 text.
    return erro;
  }

  /**
   * Sends the same twenty values as executePrI to a_APoI_LY_HIST_FACULDADE, returning null when
   * that procedure does not exist. Only position 1 is registered as an output, so the entity is
   * left unchanged and only the text comes back.
   */
  @Override
  protected String executePoI(final Ly_hist_faculdade entidade) {
    if (!existeEP("a_APoI_LY_HIST_FACULDADE")) {
      return null;
    }

    // The same repository connection is used and is left open.
    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HIST_FACULDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      
      stmt.setString(2, entidade.getAluno());
      
      // Same NUMERIC conversions as executePrI: shortValue() for ordem and longValue() for
      // numero_ata, with null passed as SQL NULL.
      stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
      
      stmt.setString(4, entidade.getOutra_faculdade());
      
      stmt.setString(5, entidade.getCurso());
      
      stmt.setString(6, entidade.getNome_epoca_estudou());
      
      stmt.setBigDecimal(7, entidade.getNumero_ata() != null ? new BigDecimal(entidade.getNumero_ata().longValue()) : null);
      
      stmt.setString(8, entidade.getData_ata());
      
      stmt.setString(9, entidade.getModalidade());
      
      stmt.setString(10, entidade.getLei_regente());
      
      stmt.setString(11, entidade.getFl_field_01());
      
      stmt.setString(12, entidade.getFl_field_02());
      
      stmt.setString(13, entidade.getFl_field_03());
      
      stmt.setString(14, entidade.getFl_field_04());
      
      stmt.setString(15, entidade.getFl_field_05());
      
      stmt.setString(16, entidade.getFl_field_06());
      
      stmt.setString(17, entidade.getFl_field_07());
      
      stmt.setString(18, entidade.getFl_field_08());
      
      stmt.setString(19, entidade.getFl_field_09());
      
      stmt.setString(20, entidade.getFl_field_10());
      

      // Positions 2 to 20 are plain inputs in this call.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      
      stmt.execute();

      // null or the procedure's text, read from the single registered output.
      erro = stmt.getString(1);
      

    } catch (SQLException e) {
      // As in the other calls, both branches wrap e.getMessage() in a TechneApplicationException.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }

    return erro;
  }

  /**
   * Takes the new entity first and the old one second, but binds the old values to positions 2 to
   * 20 and the new ones to 21 to 39; 39 placeholders are one result slot plus two runs of nineteen
   * columns. Returns null when a_APrU_LY_HIST_FACULDADE does not exist.
   */
  @Override
  protected String executePrU(final Ly_hist_faculdade entidadeNova, final Ly_hist_faculdade entidadeVelha) {
    if (!existeEP("a_APrU_LY_HIST_FACULDADE")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HIST_FACULDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      
      // Old values are inputs only: they are neither registered as outputs nor read back.
      stmt.setString(2, entidadeVelha.getAluno());
      
      stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
      
      stmt.setString(4, entidadeVelha.getOutra_faculdade());
      
      stmt.setString(5, entidadeVelha.getCurso());
      
      stmt.setString(6, entidadeVelha.getNome_epoca_estudou());
      
      stmt.setBigDecimal(7, entidadeVelha.getNumero_ata() != null ? new BigDecimal(entidadeVelha.getNumero_ata().longValue()) : null);
      
      stmt.setString(8, entidadeVelha.getData_ata());
      
      stmt.setString(9, entidadeVelha.getModalidade());
      
      stmt.setString(10, entidadeVelha.getLei_regente());
      
      stmt.setString(11, entidadeVelha.getFl_field_01());
      
      stmt.setString(12, entidadeVelha.getFl_field_02());
      
      stmt.setString(13, entidadeVelha.getFl_field_03());
      
      stmt.setString(14, entidadeVelha.getFl_field_04());
      
      stmt.setString(15, entidadeVelha.getFl_field_05());
      
      stmt.setString(16, entidadeVelha.getFl_field_06());
      
      stmt.setString(17, entidadeVelha.getFl_field_07());
      
      stmt.setString(18, entidadeVelha.getFl_field_08());
      
      stmt.setString(19, entidadeVelha.getFl_field_09());
      
      stmt.setString(20, entidadeVelha.getFl_field_10());
      
      // New values start at position 21, in the same column order as the old values that start at
      // 2.
      stmt.setString(21, entidadeNova.getAluno());
      
      // The new ordem and numero_ata, at positions 22 and 26, get the same BigDecimal conversion
      // as the old ones at 3 and 7.
      stmt.setBigDecimal(22, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
      
      stmt.setString(23, entidadeNova.getOutra_faculdade());
      
      stmt.setString(24, entidadeNova.getCurso());
      
      stmt.setString(25, entidadeNova.getNome_epoca_estudou());
      
      stmt.setBigDecimal(26, entidadeNova.getNumero_ata() != null ? new BigDecimal(entidadeNova.getNumero_ata().longValue()) : null);
      
      stmt.setString(27, entidadeNova.getData_ata());
      
      stmt.setString(28, entidadeNova.getModalidade());
      
      stmt.setString(29, entidadeNova.getLei_regente());
      
      stmt.setString(30, entidadeNova.getFl_field_01());
      
      stmt.setString(31, entidadeNova.getFl_field_02());
      
      stmt.setString(32, entidadeNova.getFl_field_03());
      
      stmt.setString(33, entidadeNova.getFl_field_04());
      
      stmt.setString(34, entidadeNova.getFl_field_05());
      
      stmt.setString(35, entidadeNova.getFl_field_06());
      
      stmt.setString(36, entidadeNova.getFl_field_07());
      
      stmt.setString(37, entidadeNova.getFl_field_08());
      
      stmt.setString(38, entidadeNova.getFl_field_09());
      
      stmt.setString(39, entidadeNova.getFl_field_10());
      

      // Only position 1 and the new-value positions 21 to 39 are registered, so the procedure can
      // adjust the edited values but not the old ones.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
      
      stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
      
      stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
      
      stmt.execute();

      // The text is read from position 1 before the new values are copied back.
      erro = stmt.getString(1);
      
      // Results go into entidadeNova only; entidadeVelha keeps the values that were passed in.
      entidadeNova.setAluno(stmt.getString(21));
      
      // getShort returns 0 for an SQL NULL, so a null ordem comes back as 0. numero_ata below keeps
      // null.
      entidadeNova.setOrdem(stmt.getShort(22));
      
      entidadeNova.setOutra_faculdade(stmt.getString(23));
      
      entidadeNova.setCurso(stmt.getString(24));
      
      entidadeNova.setNome_epoca_estudou(stmt.getString(25));
      
      entidadeNova.setNumero_ata(stmt.getObject(26) == null ? null : stmt.getLong(26));
      
      entidadeNova.setData_ata(stmt.getString(27));
      
      entidadeNova.setModalidade(stmt.getString(28));
      
      entidadeNova.setLei_regente(stmt.getString(29));
      
      entidadeNova.setFl_field_01(stmt.getString(30));
      
      entidadeNova.setFl_field_02(stmt.getString(31));
      
      entidadeNova.setFl_field_03(stmt.getString(32));
      
      entidadeNova.setFl_field_04(stmt.getString(33));
      
      entidadeNova.setFl_field_05(stmt.getString(34));
      
      entidadeNova.setFl_field_06(stmt.getString(35));
      
      entidadeNova.setFl_field_07(stmt.getString(36));
      
      entidadeNova.setFl_field_08(stmt.getString(37));
      
      entidadeNova.setFl_field_09(stmt.getString(38));
      
      entidadeNova.setFl_field_10(stmt.getString(39));
      

    } catch (SQLException e) {
      // Both branches throw the same exception type with the driver's message.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }

    return erro;
  }

  /**
   * Binds the same 39 values as executePrU to a_APoU_LY_HIST_FACULDADE, old values at 2 to 20 and
   * new ones at 21 to 39, and returns null when that procedure does not exist. Only position 1 is
   * registered, so neither entity is modified.
   */
  @Override
  protected String executePoU(final Ly_hist_faculdade entidadeNova, final Ly_hist_faculdade entidadeVelha) {
    if (!existeEP("a_APoU_LY_HIST_FACULDADE")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HIST_FACULDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      
      stmt.setString(2, entidadeVelha.getAluno());
      
      stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
      
      stmt.setString(4, entidadeVelha.getOutra_faculdade());
      
      stmt.setString(5, entidadeVelha.getCurso());
      
      stmt.setString(6, entidadeVelha.getNome_epoca_estudou());
      
      stmt.setBigDecimal(7, entidadeVelha.getNumero_ata() != null ? new BigDecimal(entidadeVelha.getNumero_ata().longValue()) : null);
      
      stmt.setString(8, entidadeVelha.getData_ata());
      
      stmt.setString(9, entidadeVelha.getModalidade());
      
      stmt.setString(10, entidadeVelha.getLei_regente());
      
      stmt.setString(11, entidadeVelha.getFl_field_01());
      
      stmt.setString(12, entidadeVelha.getFl_field_02());
      
      stmt.setString(13, entidadeVelha.getFl_field_03());
      
      stmt.setString(14, entidadeVelha.getFl_field_04());
      
      stmt.setString(15, entidadeVelha.getFl_field_05());
      
      stmt.setString(16, entidadeVelha.getFl_field_06());
      
      stmt.setString(17, entidadeVelha.getFl_field_07());
      
      stmt.setString(18, entidadeVelha.getFl_field_08());
      
      stmt.setString(19, entidadeVelha.getFl_field_09());
      
      stmt.setString(20, entidadeVelha.getFl_field_10());
      
      // The new block again starts at position 21, so both update procedures receive an identical
      // parameter layout.
      stmt.setString(21, entidadeNova.getAluno());
      
      stmt.setBigDecimal(22, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
      
      stmt.setString(23, entidadeNova.getOutra_faculdade());
      
      stmt.setString(24, entidadeNova.getCurso());
      
      stmt.setString(25, entidadeNova.getNome_epoca_estudou());
      
      stmt.setBigDecimal(26, entidadeNova.getNumero_ata() != null ? new BigDecimal(entidadeNova.getNumero_ata().longValue()) : null);
      
      stmt.setString(27, entidadeNova.getData_ata());
      
      stmt.setString(28, entidadeNova.getModalidade());
      
      stmt.setString(29, entidadeNova.getLei_regente());
      
      stmt.setString(30, entidadeNova.getFl_field_01());
      
      stmt.setString(31, entidadeNova.getFl_field_02());
      
      stmt.setString(32, entidadeNova.getFl_field_03());
      
      stmt.setString(33, entidadeNova.getFl_field_04());
      
      stmt.setString(34, entidadeNova.getFl_field_05());
      
      stmt.setString(35, entidadeNova.getFl_field_06());
      
      stmt.setString(36, entidadeNova.getFl_field_07());
      
      stmt.setString(37, entidadeNova.getFl_field_08());
      
      stmt.setString(38, entidadeNova.getFl_field_09());
      
      stmt.setString(39, entidadeNova.getFl_field_10());
      

      // Position 1 is the only output, giving the returned text.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

      stmt.execute();

      erro = stmt.getString(1);
      

    } catch (SQLException e) {
      // Any SQLException becomes a TechneApplicationException with the driver's message, whatever
      // its error code.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }

    return erro;
  }

  /**
   * Works like executePrI but calls a_APrD_LY_HIST_FACULDADE: one entity, twenty positions that
   * are all registered as outputs, and column values copied back before the position-1 text is
   * returned. Returns null when that procedure does not exist.
   */
  @Override
  protected String executePrD(final Ly_hist_faculdade entidade) {
    if (!existeEP("a_APrD_LY_HIST_FACULDADE")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HIST_FACULDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      
      stmt.setString(2, entidade.getAluno());
      
      // ordem and numero_ata go over as NUMERIC, and a null value is sent as SQL NULL.
      stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
      
      stmt.setString(4, entidade.getOutra_faculdade());
      
      stmt.setString(5, entidade.getCurso());
      
      stmt.setString(6, entidade.getNome_epoca_estudou());
      
      stmt.setBigDecimal(7, entidade.getNumero_ata() != null ? new BigDecimal(entidade.getNumero_ata().longValue()) : null);
      
      stmt.setString(8, entidade.getData_ata());
      
      stmt.setString(9, entidade.getModalidade());
      
      stmt.setString(10, entidade.getLei_regente());
      
      stmt.setString(11, entidade.getFl_field_01());
      
      stmt.setString(12, entidade.getFl_field_02());
      
      stmt.setString(13, entidade.getFl_field_03());
      
      stmt.setString(14, entidade.getFl_field_04());
      
      stmt.setString(15, entidade.getFl_field_05());
      
      stmt.setString(16, entidade.getFl_field_06());
      
      stmt.setString(17, entidade.getFl_field_07());
      
      stmt.setString(18, entidade.getFl_field_08());
      
      stmt.setString(19, entidade.getFl_field_09());
      
      stmt.setString(20, entidade.getFl_field_10());
      

      // All twenty positions are registered, so the procedure's values for the row replace the
      // entity's fields below.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
      
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
      
      stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
      
      stmt.execute();

      erro = stmt.getString(1);
      
      // Copy-back uses the same positions as the bindings above, 2 for aluno through 20 for
      // fl_field_10.
      entidade.setAluno(stmt.getString(2));
      
      // getShort returns 0 for an SQL NULL, so a null ordem comes back as 0. numero_ata is checked
      // first and keeps null.
      entidade.setOrdem(stmt.getShort(3));
      
      entidade.setOutra_faculdade(stmt.getString(4));
      
      entidade.setCurso(stmt.getString(5));
      
      entidade.setNome_epoca_estudou(stmt.getString(6));
      
      entidade.setNumero_ata(stmt.getObject(7) == null ? null : stmt.getLong(7));
      
      entidade.setData_ata(stmt.getString(8));
      
      entidade.setModalidade(stmt.getString(9));
      
      entidade.setLei_regente(stmt.getString(10));
      
      entidade.setFl_field_01(stmt.getString(11));
      
      entidade.setFl_field_02(stmt.getString(12));
      
      entidade.setFl_field_03(stmt.getString(13));
      
      entidade.setFl_field_04(stmt.getString(14));
      
      entidade.setFl_field_05(stmt.getString(15));
      
      entidade.setFl_field_06(stmt.getString(16));
      
      entidade.setFl_field_07(stmt.getString(17));
      
      entidade.setFl_field_08(stmt.getString(18));
      
      entidade.setFl_field_09(stmt.getString(19));
      
      entidade.setFl_field_10(stmt.getString(20));
      

    } catch (SQLException e) {
      // Both branches throw the same wrapped exception.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }

    return erro;
  }

  /**
   * Works like executePoI but calls a_APoD_LY_HIST_FACULDADE: the twenty column values go in, only
   * position 1 comes out, and the entity is not changed. Returns null when that procedure does not
   * exist.
   */
  @Override
  protected String executePoD(final Ly_hist_faculdade entidade) {
    if (!existeEP("a_APoD_LY_HIST_FACULDADE")) {
      return null;
    }

    Connection conn = getRepositorio().getConnection();
    String erro = "";

    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HIST_FACULDADE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
      stmt.setString(1, null);
      
      stmt.setString(2, entidade.getAluno());
      
      stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
      
      stmt.setString(4, entidade.getOutra_faculdade());
      
      stmt.setString(5, entidade.getCurso());
      
      stmt.setString(6, entidade.getNome_epoca_estudou());
      
      stmt.setBigDecimal(7, entidade.getNumero_ata() != null ? new BigDecimal(entidade.getNumero_ata().longValue()) : null);
      
      stmt.setString(8, entidade.getData_ata());
      
      stmt.setString(9, entidade.getModalidade());
      
      stmt.setString(10, entidade.getLei_regente());
      
      stmt.setString(11, entidade.getFl_field_01());
      
      stmt.setString(12, entidade.getFl_field_02());
      
      stmt.setString(13, entidade.getFl_field_03());
      
      stmt.setString(14, entidade.getFl_field_04());
      
      stmt.setString(15, entidade.getFl_field_05());
      
      stmt.setString(16, entidade.getFl_field_06());
      
      stmt.setString(17, entidade.getFl_field_07());
      
      stmt.setString(18, entidade.getFl_field_08());
      
      stmt.setString(19, entidade.getFl_field_09());
      
      stmt.setString(20, entidade.getFl_field_10());
      

      // Position 1 alone is registered here.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      
      stmt.execute();

      erro = stmt.getString(1);
      

    } catch (SQLException e) {
      // The error code does not change the outcome: a TechneApplicationException with the driver's
      // message is thrown either way.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }

    // The procedure's position-1 text, which may be null.
    return erro;
  }
}
