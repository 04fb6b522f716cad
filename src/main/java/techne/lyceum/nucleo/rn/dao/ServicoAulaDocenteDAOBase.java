/*
 * Validates and persists rows of LY_AULA_DOCENTE for the Ly_aula_docente entity, using the
 * repository and hooks inherited from ServicoDAO. validarCampos, validarPrimaryKey and
 * validarForeignKey check required fields, text lengths, key existence and references to four
 * other tables through parameterised existence queries. Each failure throws a LyceumException
 * whose text comes from getErrorMessage. Six execute methods each call a stored procedure, but
 * only when existeEP finds it, and pass an error slot followed by every column in the order of
 * getDefinicaoColunas. executePrI, executePrU and executePrD copy the procedure's output back into
 * an entity, while the other three only return the error slot.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_aula_docente;

/**
 * Abstract, so it is used through a subclass. The type argument binds every inherited repository
 * call and validation hook to Ly_aula_docente, which is why getPK and existePK below receive
 * Ly_aula_docente.class.
 */
public abstract class ServicoAulaDocenteDAOBase extends ServicoDAO<Ly_aula_docente> {

  /**
   * The same table name is also written literally into the six procedure names, so renaming the
   * table means changing those strings as well as this one.
   */
  public String getTabela() {
    return "LY_AULA_DOCENTE";
  }    
  
  /**
   * Builds a new list on every call with 15 entries, one per column. Each entry holds the keys
   * nomeColuna, tipoColuna and tamanhoColuna. The order of the entries is the parameter order used
   * by the procedure calls in slots 2 to 16. The sizes match the limits enforced in
   * validarTamanhoCampos: 15 for NUM_FUNC, 20 for codes, 1, 3, 4 and 2 for the small numbers.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    // The variable is given a new DataMap before each column. Because of this every list entry is
    // a separate map, and a later put cannot overwrite an earlier column's description.
    DataMap colunas;
    
    colunas = new DataMap();
    colunas.put("nomeColuna", "NUM_FUNC");
    colunas.put("tipoColuna", "T_NUMFUNC");
    colunas.put("tamanhoColuna", 15);
    listaColunas.add(colunas);
    colunas = new DataMap();
    colunas.put("nomeColuna", "TURNO");
    colunas.put("tipoColuna", "T_CODIGO");
    colunas.put("tamanhoColuna", 20);
    listaColunas.add(colunas);
    colunas = new DataMap();
    colunas.put("nomeColuna", "FACULDADE");
    colunas.put("tipoColuna", "T_CODIGO");
    colunas.put("tamanhoColuna", 20);
    listaColunas.add(colunas);
    // Size 1 here matches the one-character limit applied to dia_semana in validarTamanhoCampos.
    colunas = new DataMap();
    colunas.put("nomeColuna", "DIA_SEMANA");
    colunas.put("tipoColuna", "numeric");
    colunas.put("tamanhoColuna", 1);
    listaColunas.add(colunas);
    // AULA's size 3 matches the three-character limit on getAula().toString() below.
    colunas = new DataMap();
    colunas.put("nomeColuna", "AULA");
    colunas.put("tipoColuna", "T_NUMERO_PEQUENO");
    colunas.put("tamanhoColuna", 3);
    listaColunas.add(colunas);
    colunas = new DataMap();
    colunas.put("nomeColuna", "DISCIPLINA");
    colunas.put("tipoColuna", "T_CODIGO");
    colunas.put("tamanhoColuna", 20);
    listaColunas.add(colunas);
    colunas = new DataMap();
    colunas.put("nomeColuna", "TURMA");
    colunas.put("tipoColuna", "T_CODIGO");
    colunas.put("tamanhoColuna", 20);
    listaColunas.add(colunas);
    // ANO and SEMESTRE have sizes 4 and 2, the same limits validarTamanhoCampos applies to their
    // decimal text.
    colunas = new DataMap();
    colunas.put("nomeColuna", "ANO");
    colunas.put("tipoColuna", "T_ANO");
    colunas.put("tamanhoColuna", 4);
    listaColunas.add(colunas);
    colunas = new DataMap();
    colunas.put("nomeColuna", "SEMESTRE");
    colunas.put("tipoColuna", "T_SEMESTRE2");
    colunas.put("tamanhoColuna", 2);
    listaColunas.add(colunas);
    colunas = new DataMap();
    colunas.put("nomeColuna", "TIPO");
    colunas.put("tipoColuna", "T_CODIGO");
    colunas.put("tamanhoColuna", 20);
    listaColunas.add(colunas);
    colunas = new DataMap();
    // The two date columns and STAMP_ATUALIZACAO carry size 23, but no length check below reads
    // that size. Of the three, only DATA_INICIO is required by validarNull.
    colunas.put("nomeColuna", "DATA_INICIO");
    colunas.put("tipoColuna", "T_DATA");
    colunas.put("tamanhoColuna", 23);
    listaColunas.add(colunas);
    colunas = new DataMap();
    colunas.put("nomeColuna", "DATA_FIM");
    colunas.put("tipoColuna", "T_DATA");
    colunas.put("tamanhoColuna", 23);
    listaColunas.add(colunas);
    colunas = new DataMap();
    colunas.put("nomeColuna", "TIPO_DOCENTE");
    colunas.put("tipoColuna", "T_CODIGO");
    colunas.put("tamanhoColuna", 20);
    listaColunas.add(colunas);
    colunas = new DataMap();
    colunas.put("nomeColuna", "TIPO_TUTORIA");
    colunas.put("tipoColuna", "T_CODIGO");
    colunas.put("tamanhoColuna", 20);
    listaColunas.add(colunas);
    colunas = new DataMap();
    // STAMP_ATUALIZACAO is neither required nor length-checked, yet it is still passed to and read
    // back from the procedures as slot 16 or 31.
    colunas.put("nomeColuna", "STAMP_ATUALIZACAO");
    colunas.put("tipoColuna", "datetime");
    colunas.put("tamanhoColuna", 23);
    listaColunas.add(colunas);

    return listaColunas;
  }

  /**
   * Maps a message key to display text. For a key it recognises, it first asks MensagemLyceum. If
   * the answer differs from the key, that answer is returned; otherwise the built-in Portuguese
   * text is used. For example, "lyceum.ly_aula_docente.cadastro.campo.turno.nao.informado" yields
   * the catalogue entry when one exists, else "Campo turno não informado.". Any key not listed
   * here is returned unchanged. A null key throws NullPointerException at the first equals.
   */
  public String getErrorMessage(String chave) {
// Every branch follows the same pattern. A lookup that returns the key itself is treated as "no
// entry", which is the only signal for falling back to the literal text. The lookup runs a second
// time to produce the returned value.
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.num_func.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo num_func não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.num_func.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo num_func não permitido.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.turno.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo turno não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.turno.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo turno não permitido.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.faculdade.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo faculdade não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.faculdade.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo faculdade não permitido.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.dia_semana.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo dia_semana não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.dia_semana.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo dia_semana não permitido.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.aula.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo aula não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.aula.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo aula não permitido.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.disciplina.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo disciplina não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.disciplina.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo disciplina não permitido.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.turma.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo turma não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.turma.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo turma não permitido.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.ano.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo ano não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.ano.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo ano não permitido.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.semestre.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo semestre não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.semestre.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo semestre não permitido.";
    }
// TIPO has only a length message and no "not informed" message, which matches validarNull not
// requiring tipo.
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.tipo.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo tipo não permitido.";
    }
// data_inicio has only a "not informed" message, because the dates are never length-checked.
if(chave.equals( "lyceum.ly_aula_docente.cadastro.campo.data_inicio.nao.informado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Campo data_inicio não informado.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.tipo_docente.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo tipo_docente não permitido.";
    }
if(chave.equals( "lyceum.ly_aula_docente.cadastro.tamanho.campo.tipo_tutoria.nao.permitido" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Tamanho do campo tipo_tutoria não permitido.";
    }
// Shared by the removal and alteration branches of validarPrimaryKey whenever the key is not
// found.
if(chave.equals( "lyceum.ly_aula_docente.cadastro.auladocente.nao.cadastrado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "AulaDocente não cadastrado.";
    }
// Used only by the insertion branch of validarPrimaryKey, when the new row's key is already
// present.
if(chave.equals( "lyceum.ly_aula_docente.cadastro.auladocente.ja.cadastrado" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "AulaDocente já cadastrado.";
    }    
// These eight reference messages are reached through keys assembled at run time in the
// validarForeignKey helpers. The middle segment must read exactly insercao or alteracao to land on
// one of them.
if(chave.equals( "lyceum.ly_aula_docente.cadastro.insercao.nao.permitida.nao.existe.tipodocente.associado.a.auladocente" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Inserção não permitida: não existe TipoDocente associado a AulaDocente.";
    }        
if(chave.equals( "lyceum.ly_aula_docente.cadastro.alteracao.nao.permitida.nao.existe.tipodocente.associado.a.auladocente" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Alteração não permitida: não existe TipoDocente associado a AulaDocente.";
    }            
if(chave.equals( "lyceum.ly_aula_docente.cadastro.insercao.nao.permitida.nao.existe.tipotutoria.associado.a.auladocente" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Inserção não permitida: não existe TipoTutoria associado a AulaDocente.";
    }        
if(chave.equals( "lyceum.ly_aula_docente.cadastro.alteracao.nao.permitida.nao.existe.tipotutoria.associado.a.auladocente" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Alteração não permitida: não existe TipoTutoria associado a AulaDocente.";
    }            
if(chave.equals( "lyceum.ly_aula_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.auladocente" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Inserção não permitida: não existe Docente associado a AulaDocente.";
    }        
if(chave.equals( "lyceum.ly_aula_docente.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.auladocente" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Alteração não permitida: não existe Docente associado a AulaDocente.";
    }            
if(chave.equals( "lyceum.ly_aula_docente.cadastro.insercao.nao.permitida.nao.existe.horaula.associado.a.auladocente" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Inserção não permitida: não existe HorAula associado a AulaDocente.";
    }        
if(chave.equals( "lyceum.ly_aula_docente.cadastro.alteracao.nao.permitida.nao.existe.horaula.associado.a.auladocente" ) )
    {
        if ( ! chave.equals( MensagemLyceum.get( chave ) ) )
        {
            return MensagemLyceum.get( chave );
        }
        return "Alteração não permitida: não existe HorAula associado a AulaDocente.";
    }            
    
    // Any unrecognised key, including a runtime-built key with another operation segment, comes
    // back as the raw key string rather than null.
    return chave;
  }
  
  /**
   * Requires ten fields in a fixed order and stops at the first missing one, as judged by
   * Validacoes.ehNullOuVazio. For example, an entity missing both turno and ano reports only
   * turno. tipo, data_fim, tipo_docente, tipo_tutoria and stamp_atualizacao are optional here.
   */
  protected void validarNull(Ly_aula_docente entidade, boolean validaIdentity) {    
    // num_func is checked first, so it is the error reported whenever several fields are missing
    // at once and num_func is among them.
    if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.num_func.nao.informado"));
    }    
    if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.turno.nao.informado"));
    }    
    if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.faculdade.nao.informado"));
    }    
    if (Validacoes.ehNullOuVazio(entidade.getDia_semana())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.dia_semana.nao.informado"));
    }    
    if (Validacoes.ehNullOuVazio(entidade.getAula())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.aula.nao.informado"));
    }    
    if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.disciplina.nao.informado"));
    }    
    if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.turma.nao.informado"));
    }    
    if (Validacoes.ehNullOuVazio(entidade.getAno())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.ano.nao.informado"));
    }    
    if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.semestre.nao.informado"));
    }    
    // data_inicio is the only date that must be present; data_fim may stay null.
    if (Validacoes.ehNullOuVazio(entidade.getData_inicio())) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.campo.data_inicio.nao.informado"));
    }    
  }   
  
  /**
   * Rejects values longer than the limits declared in getDefinicaoColunas. Null values are
   * skipped, and the first oversized field throws. Numbers are measured by the length of their
   * decimal text, so a minus sign counts as a character. Dates and stamp_atualizacao are not
   * checked.
   */
  protected void validarTamanhoCampos(Ly_aula_docente entidade) {    
    // The limit is 15 characters of decimal text. For example, 123456789012345 passes and
    // 1234567890123456, with 16 digits, is rejected.
    if(entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.num_func.nao.permitido"));
    }        
    if(entidade.getTurno() != null && entidade.getTurno().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.turno.nao.permitido"));
    }        
    if(entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.faculdade.nao.permitido"));
    }        
    // One character allows only 0 to 9. A value of 10 or -1 both give text of length 2 and are
    // rejected.
    if(entidade.getDia_semana() != null && entidade.getDia_semana().toString().length() > 1 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.dia_semana.nao.permitido"));
    }        
    // The limit is three characters. 999 and -99 pass, while 1000 and -100 are rejected.
    if(entidade.getAula() != null && entidade.getAula().toString().length() > 3 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.aula.nao.permitido"));
    }        
    if(entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.disciplina.nao.permitido"));
    }        
    if(entidade.getTurma() != null && entidade.getTurma().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.turma.nao.permitido"));
    }        
    // The limit is four characters. 2024 passes and 10000 is rejected.
    if(entidade.getAno() != null && entidade.getAno().toString().length() > 4 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.ano.nao.permitido"));
    }        
    // Two characters allow 0 to 99 or -9 to -1.
    if(entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.semestre.nao.permitido"));
    }        
    // tipo is length-checked even though no rule above requires it.
    if(entidade.getTipo() != null && entidade.getTipo().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.tipo.nao.permitido"));
    }        
    if(entidade.getTipo_docente() != null && entidade.getTipo_docente().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.tipo_docente.nao.permitido"));
    }        
    if(entidade.getTipo_tutoria() != null && entidade.getTipo_tutoria().length() > 20 ) {
      throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.tamanho.campo.tipo_tutoria.nao.permitido"));
    }        
  }  
    
  /**
   * Picks the entity image by operation. Insertion checks the new row and removal the old one.
   * Alteration checks both, new first, so a problem in the new values is reported before one in
   * the old. Any other operation value passes without checks.
   */
  @Override
  protected void validarCampos(Ly_aula_docente entidadeVelha, Ly_aula_docente entidadeNova, OperacaoDAO operacao) {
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
   * Removal fails when the old key is null or absent from the repository. Insertion fails only
   * when a non-null new key already exists. Alteration fails when a non-null new key is absent, so
   * a change of key values to a combination that is not yet stored is refused, and a null key
   * skips the check.
   */
  @Override
  protected void validarPrimaryKey(Ly_aula_docente entidadeVelha, Ly_aula_docente entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_aula_docente.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.auladocente.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_aula_docente.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.auladocente.nao.cadastrado"));
      }
    } else if (operacao == OperacaoDAO.INSERCAO) {    
      if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_aula_docente.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ly_aula_docente.cadastro.auladocente.ja.cadastrado"));
      }
    }
  }
  
  /**
   * Checks that a non-null tipo_docente exists in LY_TIPO_DOCENTE, only for insertion and
   * alteration. Removal never queries.
   */
  protected void validarForeignKeyFkLyAulaDocenteLyTipoDocente(Ly_aula_docente entidadeVelha, Ly_aula_docente entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getTipo_docente() == null) { return; }
      // On alteration an unchanged value skips the query. When the old value was null, equals
      // returns false and the query runs.
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_docente().equals(entidadeVelha.getTipo_docente()) ) { return; }
      
      // The value is bound through the :tipo_docente named parameter in the map, never
      // concatenated into the SQL text.
      String query = " SELECT DISTINCT 1 FROM LY_TIPO_DOCENTE WHERE  LY_TIPO_DOCENTE.TIPO_DOCENTE = :tipo_docente ";
     
      Map<String, Object> params = new HashMap<>();
      params.put("tipo_docente", entidadeNova.getTipo_docente());
      
      if (! getRepositorio().existeRegistroSql(query.toString(), params)) {
        // The key is built from the lowercased operation text. For example, operation text
        // INSERCAO gives
        // "lyceum.ly_aula_docente.cadastro.insercao.nao.permitida.nao.existe.tipodocente.associado.a.auladocente",
        // which getErrorMessage recognises.
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aula_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipodocente.associado.a.auladocente").toString()));
      }
    }
  }    
  
  /**
   * Same rules as the tipo_docente check, applied to tipo_tutoria against LY_TIPO_TUTORIA: skipped
   * when null or, on alteration, when unchanged.
   */
  protected void validarForeignKeyFkLyAulaDocenteLyTipoTutoria(Ly_aula_docente entidadeVelha, Ly_aula_docente entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getTipo_tutoria() == null) { return; }
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_tutoria().equals(entidadeVelha.getTipo_tutoria()) ) { return; }
      
      String query = " SELECT DISTINCT 1 FROM LY_TIPO_TUTORIA WHERE  LY_TIPO_TUTORIA.TIPO_TUTORIA = :tipo_tutoria ";
     
      Map<String, Object> params = new HashMap<>();
      params.put("tipo_tutoria", entidadeNova.getTipo_tutoria());
      
      if (! getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aula_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipotutoria.associado.a.auladocente").toString()));
      }
    }
  }    
  
  /**
   * Checks that num_func names a row in LY_DOCENTE, with the same skip rules for a null or
   * unchanged value. getErrorMessage receives a key built the same way as in the other reference
   * checks.
   */
  protected void validarForeignKeyFkLyAulaAulaDoceLyDocen(Ly_aula_docente entidadeVelha, Ly_aula_docente entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getNum_func() == null) { return; }
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()) ) { return; }
      
      String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
     
      Map<String, Object> params = new HashMap<>();
      params.put("num_func", entidadeNova.getNum_func());
      
      if (! getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aula_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.auladocente").toString()));
      }
    }
  }    
  
  /**
   * Checks that the eight-column combination exists as one row of LY_HOR_AULA, so each field
   * matching a different row is not enough.
   */
  protected void validarForeignKeyFkLyAulaAulaDoceLyHorA(Ly_aula_docente entidadeVelha, Ly_aula_docente entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // If any one of the eight fields is null, the whole check is skipped rather than run on the
      // columns that remain.
      if (entidadeNova.getDisciplina() == null || entidadeNova.getTurno() == null || entidadeNova.getFaculdade() == null || entidadeNova.getAno() == null || entidadeNova.getAula() == null || entidadeNova.getSemestre() == null || entidadeNova.getTurma() == null || entidadeNova.getDia_semana() == null) { return; }
      // On alteration the query is skipped only when all eight fields are unchanged. Changing just
      // aula from 3 to 4 re-checks the full combination.
      if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())  && entidadeNova.getTurno().equals(entidadeVelha.getTurno())  && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())  && entidadeNova.getAno().equals(entidadeVelha.getAno())  && entidadeNova.getAula().equals(entidadeVelha.getAula())  && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())  && entidadeNova.getTurma().equals(entidadeVelha.getTurma())  && entidadeNova.getDia_semana().equals(entidadeVelha.getDia_semana()) ) { return; }
      
      // All eight values are bound as named parameters, with each AND term matching one map entry
      // put below.
      String query = " SELECT DISTINCT 1 FROM LY_HOR_AULA WHERE  LY_HOR_AULA.DISCIPLINA = :disciplina  AND  LY_HOR_AULA.TURNO = :turno  AND  LY_HOR_AULA.FACULDADE = :faculdade  AND  LY_HOR_AULA.ANO = :ano  AND  LY_HOR_AULA.AULA = :aula  AND  LY_HOR_AULA.SEMESTRE = :semestre  AND  LY_HOR_AULA.TURMA = :turma  AND  LY_HOR_AULA.DIA_SEMANA = :dia_semana ";
     
      Map<String, Object> params = new HashMap<>();
      params.put("disciplina", entidadeNova.getDisciplina());
      params.put("turno", entidadeNova.getTurno());
      params.put("faculdade", entidadeNova.getFaculdade());
      params.put("ano", entidadeNova.getAno());
      params.put("aula", entidadeNova.getAula());
      params.put("semestre", entidadeNova.getSemestre());
      params.put("turma", entidadeNova.getTurma());
      params.put("dia_semana", entidadeNova.getDia_semana());
      
      if (! getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aula_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.horaula.associado.a.auladocente").toString()));
      }
    }
  }  
  
  /**
   * Runs the four reference checks in a fixed order: tipo_docente, tipo_tutoria, docente, then the
   * LY_HOR_AULA combination. The first failure throws, so later checks do not run.
   */
  @Override
  protected void validarForeignKey(Ly_aula_docente entidadeVelha, Ly_aula_docente entidadeNova, OperacaoDAO operacao) {
    validarForeignKeyFkLyAulaDocenteLyTipoDocente(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyFkLyAulaDocenteLyTipoTutoria(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyFkLyAulaAulaDoceLyDocen(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyFkLyAulaAulaDoceLyHorA(entidadeVelha, entidadeNova, operacao);
  }    
  
  
  /**
   * Calls a_APrI_LY_AULA_DOCENTE with the entity's 15 columns and copies every slot back into the
   * same entity, so values the procedure writes replace the caller's values.
   */
  @Override    
  protected String executePrI(Ly_aula_docente entidade) {
    // A null return means the procedure was not found. When the procedure runs, the return value
    // is whatever it left in slot 1.
    if ( !existeEP( "a_APrI_LY_AULA_DOCENTE" ) )    {
      return null;
    }
    
    // The connection belongs to the repository and is not closed here. The try-with-resources
    // block closes only the CallableStatement.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
      
    try (CallableStatement stmt = conn.prepareCall( "{call a_APrI_LY_AULA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))    {
      // The 16 placeholders are the error slot at 1, then the 15 columns in the order of
      // getDefinicaoColunas. NUM_FUNC is at 2 and STAMP_ATUALIZACAO at 16.
      // Slot 1 goes in as null and comes back holding the procedure's error text. The caller
      // receives it as the return value.
      stmt.setString( 1, null );
      // Numbers are sent as BigDecimal, and a null field is sent as SQL NULL through
      // setBigDecimal(null) rather than as zero.
      stmt.setBigDecimal( 2, entidade.getNum_func() != null ? new BigDecimal( entidade.getNum_func() ) : null );
      stmt.setString( 3, entidade.getTurno() );
      stmt.setString( 4, entidade.getFaculdade() );
      stmt.setBigDecimal( 5, entidade.getDia_semana() != null ? new BigDecimal( entidade.getDia_semana() ) : null );
      stmt.setBigDecimal( 6, entidade.getAula() != null ? new BigDecimal( entidade.getAula() ) : null );
      stmt.setString( 7, entidade.getDisciplina() );
      stmt.setString( 8, entidade.getTurma() );
      stmt.setBigDecimal( 9, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
      stmt.setBigDecimal( 10, entidade.getSemestre() != null ? new BigDecimal( entidade.getSemestre() ) : null );
      stmt.setString( 11, entidade.getTipo() );
      // Dates become Timestamps from their millisecond value, so the time of day is kept.
      stmt.setTimestamp( 12, entidade.getData_inicio() != null ? new java.sql.Timestamp( entidade.getData_inicio().getTime() ) : null );
      stmt.setTimestamp( 13, entidade.getData_fim() != null ? new java.sql.Timestamp( entidade.getData_fim().getTime() ) : null );
      stmt.setString( 14, entidade.getTipo_docente() );
      stmt.setString( 15, entidade.getTipo_tutoria() );
      stmt.setTimestamp( 16, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp( entidade.getStamp_atualizacao().getTime() ) : null );
      // Registering all 16 slots as output is what allows the reads after execute. A slot that is
      // only set and never registered could not be read back.
      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 2, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 3, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 4, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 5, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 6, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 7, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 8, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 9, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 10, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 11, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 12, java.sql.Types.TIMESTAMP );
      stmt.registerOutParameter( 13, java.sql.Types.TIMESTAMP );
      stmt.registerOutParameter( 14, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 15, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 16, java.sql.Types.TIMESTAMP );
      stmt.execute();
      erro = stmt.getString (1) ;
      // Under JDBC, getLong, getShort and getByte return 0 for SQL NULL. A numeric column that
      // comes back NULL is therefore stored in the entity as 0, not null.
      entidade.setNum_func( stmt.getLong( 2 ) );
      entidade.setTurno( stmt.getString( 3 ) );
      entidade.setFaculdade( stmt.getString( 4 ) );
      entidade.setDia_semana( stmt.getByte( 5 ) );
      entidade.setAula( stmt.getShort( 6 ) );
      entidade.setDisciplina( stmt.getString( 7 ) );
      entidade.setTurma( stmt.getString( 8 ) );
      entidade.setAno( stmt.getShort( 9 ) );
      entidade.setSemestre( stmt.getByte( 10 ) );
      entidade.setTipo( stmt.getString( 11 ) );
      // getTimestamp returns null for SQL NULL, so the date fields keep null when the procedure
      // leaves them empty.
      entidade.setData_inicio( stmt.getTimestamp( 12 ) );
      entidade.setData_fim( stmt.getTimestamp( 13 ) );
      entidade.setTipo_docente( stmt.getString( 14 ) );
      entidade.setTipo_tutoria( stmt.getString( 15 ) );
      entidade.setStamp_atualizacao( stmt.getTimestamp( 16 ) );
      return erro;
    }
    catch ( SQLException e )    {
      // Both branches wrap only the driver's message in TechneApplicationException. Callers see
      // the same exception type whatever the error code, and the SQLException itself is not passed
      // on.
      if ( e.getErrorCode() > 50000 )      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );
    }
  }
  
  
  /**
   * Calls a_APoI_LY_AULA_DOCENTE with the same 16-slot layout as executePrI but reads back only
   * the error slot, so the entity is left as it was.
   */
  @Override    
  protected String executePoI(Ly_aula_docente entidade) {
    if ( !existeEP( "a_APoI_LY_AULA_DOCENTE" ) )    {
      return null;
    }
    
    Connection conn = getRepositorio().getConnection();
    String erro = "";
      
    try (CallableStatement stmt = conn.prepareCall( "{call a_APoI_LY_AULA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))    {
      stmt.setString( 1, null );
      stmt.setBigDecimal( 2, entidade.getNum_func() != null ? new BigDecimal( entidade.getNum_func() ) : null );
      stmt.setString( 3, entidade.getTurno() );
      stmt.setString( 4, entidade.getFaculdade() );
      stmt.setBigDecimal( 5, entidade.getDia_semana() != null ? new BigDecimal( entidade.getDia_semana() ) : null );
      stmt.setBigDecimal( 6, entidade.getAula() != null ? new BigDecimal( entidade.getAula() ) : null );
      stmt.setString( 7, entidade.getDisciplina() );
      stmt.setString( 8, entidade.getTurma() );
      stmt.setBigDecimal( 9, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
      stmt.setBigDecimal( 10, entidade.getSemestre() != null ? new BigDecimal( entidade.getSemestre() ) : null );
      stmt.setString( 11, entidade.getTipo() );
      stmt.setTimestamp( 12, entidade.getData_inicio() != null ? new java.sql.Timestamp( entidade.getData_inicio().getTime() ) : null );
      stmt.setTimestamp( 13, entidade.getData_fim() != null ? new java.sql.Timestamp( entidade.getData_fim().getTime() ) : null );
      stmt.setString( 14, entidade.getTipo_docente() );
      stmt.setString( 15, entidade.getTipo_tutoria() );
      stmt.setTimestamp( 16, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp( entidade.getStamp_atualizacao().getTime() ) : null );
      // Only slot 1 is registered, so the column values are input only and nothing the procedure
      // does to them reaches the entity.
      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
      stmt.execute();
      erro = stmt.getString (1) ;
      return erro;
    }
    catch ( SQLException e )    {
      if ( e.getErrorCode() > 50000 )      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );
    }
  }
  
  
  /**
   * Takes the new row first and the old row second, the reverse of the validation methods. The 31
   * slots are: the error at 1, the old row at 2 to 16, and the new row at 17 to 31, each row in
   * column order.
   */
  @Override    
  protected String executePrU(Ly_aula_docente entidadeNova, Ly_aula_docente entidadeVelha) {
    if ( !existeEP( "a_APrU_LY_AULA_DOCENTE" ) )    {
      return null;
    }
    
    Connection conn = getRepositorio().getConnection();
    String erro = "";
      
    try (CallableStatement stmt = conn.prepareCall( "{call a_APrU_LY_AULA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))    {
      stmt.setString( 1, null );
      // Slots 2 to 16 carry the old image with the same conversions as executePrI. They are input
      // only.
      stmt.setBigDecimal( 2, entidadeVelha.getNum_func() != null ? new BigDecimal( entidadeVelha.getNum_func() ) : null );
      stmt.setString( 3, entidadeVelha.getTurno() );
      stmt.setString( 4, entidadeVelha.getFaculdade() );
      stmt.setBigDecimal( 5, entidadeVelha.getDia_semana() != null ? new BigDecimal( entidadeVelha.getDia_semana() ) : null );
      stmt.setBigDecimal( 6, entidadeVelha.getAula() != null ? new BigDecimal( entidadeVelha.getAula() ) : null );
      stmt.setString( 7, entidadeVelha.getDisciplina() );
      stmt.setString( 8, entidadeVelha.getTurma() );
      stmt.setBigDecimal( 9, entidadeVelha.getAno() != null ? new BigDecimal( entidadeVelha.getAno() ) : null );
      stmt.setBigDecimal( 10, entidadeVelha.getSemestre() != null ? new BigDecimal( entidadeVelha.getSemestre() ) : null );
      stmt.setString( 11, entidadeVelha.getTipo() );
      stmt.setTimestamp( 12, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp( entidadeVelha.getData_inicio().getTime() ) : null );
      stmt.setTimestamp( 13, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp( entidadeVelha.getData_fim().getTime() ) : null );
      stmt.setString( 14, entidadeVelha.getTipo_docente() );
      stmt.setString( 15, entidadeVelha.getTipo_tutoria() );
      stmt.setTimestamp( 16, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp( entidadeVelha.getStamp_atualizacao().getTime() ) : null );
      // The new image starts at 17, so each new column sits 15 slots after its old counterpart.
      // For example, NUM_FUNC is at 2 and 17, and STAMP_ATUALIZACAO is at 16 and 31.
      stmt.setBigDecimal( 17, entidadeNova.getNum_func() != null ? new BigDecimal( entidadeNova.getNum_func() ) : null );
      stmt.setString( 18, entidadeNova.getTurno() );
      stmt.setString( 19, entidadeNova.getFaculdade() );
      stmt.setBigDecimal( 20, entidadeNova.getDia_semana() != null ? new BigDecimal( entidadeNova.getDia_semana() ) : null );
      stmt.setBigDecimal( 21, entidadeNova.getAula() != null ? new BigDecimal( entidadeNova.getAula() ) : null );
      stmt.setString( 22, entidadeNova.getDisciplina() );
      stmt.setString( 23, entidadeNova.getTurma() );
      stmt.setBigDecimal( 24, entidadeNova.getAno() != null ? new BigDecimal( entidadeNova.getAno() ) : null );
      stmt.setBigDecimal( 25, entidadeNova.getSemestre() != null ? new BigDecimal( entidadeNova.getSemestre() ) : null );
      stmt.setString( 26, entidadeNova.getTipo() );
      stmt.setTimestamp( 27, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp( entidadeNova.getData_inicio().getTime() ) : null );
      stmt.setTimestamp( 28, entidadeNova.getData_fim() != null ? new java.sql.Timestamp( entidadeNova.getData_fim().getTime() ) : null );
      stmt.setString( 29, entidadeNova.getTipo_docente() );
      stmt.setString( 30, entidadeNova.getTipo_tutoria() );
      stmt.setTimestamp( 31, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp( entidadeNova.getStamp_atualizacao().getTime() ) : null );
      // Only slot 1 and the new image are registered as output. The procedure can therefore return
      // changed new values, but the old image it receives cannot flow back.
      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 17, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 18, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 19, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 20, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 21, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 22, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 23, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 24, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 25, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 26, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 27, java.sql.Types.TIMESTAMP );
      stmt.registerOutParameter( 28, java.sql.Types.TIMESTAMP );
      stmt.registerOutParameter( 29, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 30, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 31, java.sql.Types.TIMESTAMP );
      stmt.execute();
      erro = stmt.getString (1) ;
      // Only entidadeNova is overwritten. entidadeVelha keeps its original values, and NULL
      // numbers again come back as 0.
      entidadeNova.setNum_func( stmt.getLong( 17 ) );
      entidadeNova.setTurno( stmt.getString( 18 ) );
      entidadeNova.setFaculdade( stmt.getString( 19 ) );
      entidadeNova.setDia_semana( stmt.getByte( 20 ) );
      entidadeNova.setAula( stmt.getShort( 21 ) );
      entidadeNova.setDisciplina( stmt.getString( 22 ) );
      entidadeNova.setTurma( stmt.getString( 23 ) );
      entidadeNova.setAno( stmt.getShort( 24 ) );
      entidadeNova.setSemestre( stmt.getByte( 25 ) );
      entidadeNova.setTipo( stmt.getString( 26 ) );
      entidadeNova.setData_inicio( stmt.getTimestamp( 27 ) );
      entidadeNova.setData_fim( stmt.getTimestamp( 28 ) );
      entidadeNova.setTipo_docente( stmt.getString( 29 ) );
      entidadeNova.setTipo_tutoria( stmt.getString( 30 ) );
      entidadeNova.setStamp_atualizacao( stmt.getTimestamp( 31 ) );
      return erro;
    }
    catch ( SQLException e )    {
      if ( e.getErrorCode() > 50000 )      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );
    }
  }
  
  
  /**
   * Calls a_APoU_LY_AULA_DOCENTE with the same 31-slot layout as executePrU but registers only the
   * error slot, so neither entity is modified.
   */
  @Override    
  protected String executePoU(Ly_aula_docente entidadeNova, Ly_aula_docente entidadeVelha) {
    if ( !existeEP( "a_APoU_LY_AULA_DOCENTE" ) )    {
      return null;
    }
    
    Connection conn = getRepositorio().getConnection();
    String erro = "";
      
    try (CallableStatement stmt = conn.prepareCall( "{call a_APoU_LY_AULA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))    {
      stmt.setString( 1, null );
      stmt.setBigDecimal( 2, entidadeVelha.getNum_func() != null ? new BigDecimal( entidadeVelha.getNum_func() ) : null );
      stmt.setString( 3, entidadeVelha.getTurno() );
      stmt.setString( 4, entidadeVelha.getFaculdade() );
      stmt.setBigDecimal( 5, entidadeVelha.getDia_semana() != null ? new BigDecimal( entidadeVelha.getDia_semana() ) : null );
      stmt.setBigDecimal( 6, entidadeVelha.getAula() != null ? new BigDecimal( entidadeVelha.getAula() ) : null );
      stmt.setString( 7, entidadeVelha.getDisciplina() );
      stmt.setString( 8, entidadeVelha.getTurma() );
      stmt.setBigDecimal( 9, entidadeVelha.getAno() != null ? new BigDecimal( entidadeVelha.getAno() ) : null );
      stmt.setBigDecimal( 10, entidadeVelha.getSemestre() != null ? new BigDecimal( entidadeVelha.getSemestre() ) : null );
      stmt.setString( 11, entidadeVelha.getTipo() );
      stmt.setTimestamp( 12, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp( entidadeVelha.getData_inicio().getTime() ) : null );
      stmt.setTimestamp( 13, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp( entidadeVelha.getData_fim().getTime() ) : null );
      stmt.setString( 14, entidadeVelha.getTipo_docente() );
      stmt.setString( 15, entidadeVelha.getTipo_tutoria() );
      stmt.setTimestamp( 16, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp( entidadeVelha.getStamp_atualizacao().getTime() ) : null );
      stmt.setBigDecimal( 17, entidadeNova.getNum_func() != null ? new BigDecimal( entidadeNova.getNum_func() ) : null );
      stmt.setString( 18, entidadeNova.getTurno() );
      stmt.setString( 19, entidadeNova.getFaculdade() );
      stmt.setBigDecimal( 20, entidadeNova.getDia_semana() != null ? new BigDecimal( entidadeNova.getDia_semana() ) : null );
      stmt.setBigDecimal( 21, entidadeNova.getAula() != null ? new BigDecimal( entidadeNova.getAula() ) : null );
      stmt.setString( 22, entidadeNova.getDisciplina() );
      stmt.setString( 23, entidadeNova.getTurma() );
      stmt.setBigDecimal( 24, entidadeNova.getAno() != null ? new BigDecimal( entidadeNova.getAno() ) : null );
      stmt.setBigDecimal( 25, entidadeNova.getSemestre() != null ? new BigDecimal( entidadeNova.getSemestre() ) : null );
      stmt.setString( 26, entidadeNova.getTipo() );
      stmt.setTimestamp( 27, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp( entidadeNova.getData_inicio().getTime() ) : null );
      stmt.setTimestamp( 28, entidadeNova.getData_fim() != null ? new java.sql.Timestamp( entidadeNova.getData_fim().getTime() ) : null );
      stmt.setString( 29, entidadeNova.getTipo_docente() );
      stmt.setString( 30, entidadeNova.getTipo_tutoria() );
      stmt.setTimestamp( 31, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp( entidadeNova.getStamp_atualizacao().getTime() ) : null );
      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
      stmt.execute();
      erro = stmt.getString (1) ;
      return erro;
    }
    catch ( SQLException e )    {
      if ( e.getErrorCode() > 50000 )      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );
    }
  }
  
  
  /**
   * Calls a_APrD_LY_AULA_DOCENTE with the row's 16-slot layout and copies all slots back into the
   * entity, the same way executePrI does.
   */
  @Override    
  protected String executePrD(Ly_aula_docente entidade) {
    if ( !existeEP( "a_APrD_LY_AULA_DOCENTE" ) )    {
      return null;
    }
    
    Connection conn = getRepositorio().getConnection();
    String erro = "";
      
    try (CallableStatement stmt = conn.prepareCall( "{call a_APrD_LY_AULA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))    {
      stmt.setString( 1, null );
      stmt.setBigDecimal( 2, entidade.getNum_func() != null ? new BigDecimal( entidade.getNum_func() ) : null );
      stmt.setString( 3, entidade.getTurno() );
      stmt.setString( 4, entidade.getFaculdade() );
      stmt.setBigDecimal( 5, entidade.getDia_semana() != null ? new BigDecimal( entidade.getDia_semana() ) : null );
      stmt.setBigDecimal( 6, entidade.getAula() != null ? new BigDecimal( entidade.getAula() ) : null );
      stmt.setString( 7, entidade.getDisciplina() );
      stmt.setString( 8, entidade.getTurma() );
      stmt.setBigDecimal( 9, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
      stmt.setBigDecimal( 10, entidade.getSemestre() != null ? new BigDecimal( entidade.getSemestre() ) : null );
      stmt.setString( 11, entidade.getTipo() );
      stmt.setTimestamp( 12, entidade.getData_inicio() != null ? new java.sql.Timestamp( entidade.getData_inicio().getTime() ) : null );
      stmt.setTimestamp( 13, entidade.getData_fim() != null ? new java.sql.Timestamp( entidade.getData_fim().getTime() ) : null );
      stmt.setString( 14, entidade.getTipo_docente() );
      stmt.setString( 15, entidade.getTipo_tutoria() );
      stmt.setTimestamp( 16, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp( entidade.getStamp_atualizacao().getTime() ) : null );
      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 2, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 3, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 4, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 5, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 6, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 7, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 8, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 9, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 10, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 11, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 12, java.sql.Types.TIMESTAMP );
      stmt.registerOutParameter( 13, java.sql.Types.TIMESTAMP );
      stmt.registerOutParameter( 14, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 15, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 16, java.sql.Types.TIMESTAMP );
      stmt.execute();
      erro = stmt.getString (1) ;
      // The entity is updated in place from the procedure's output, with NULL numbers becoming 0
      // as in executePrI.
      entidade.setNum_func( stmt.getLong( 2 ) );
      entidade.setTurno( stmt.getString( 3 ) );
      entidade.setFaculdade( stmt.getString( 4 ) );
      entidade.setDia_semana( stmt.getByte( 5 ) );
      entidade.setAula( stmt.getShort( 6 ) );
      entidade.setDisciplina( stmt.getString( 7 ) );
      entidade.setTurma( stmt.getString( 8 ) );
      entidade.setAno( stmt.getShort( 9 ) );
      entidade.setSemestre( stmt.getByte( 10 ) );
      entidade.setTipo( stmt.getString( 11 ) );
      entidade.setData_inicio( stmt.getTimestamp( 12 ) );
      entidade.setData_fim( stmt.getTimestamp( 13 ) );
      entidade.setTipo_docente( stmt.getString( 14 ) );
      entidade.setTipo_tutoria( stmt.getString( 15 ) );
      entidade.setStamp_atualizacao( stmt.getTimestamp( 16 ) );
      return erro;
    }
    catch ( SQLException e )    {
      if ( e.getErrorCode() > 50000 )      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );
    }
  }
  
  
  /**
   * Calls a_APoD_LY_AULA_DOCENTE with the 16-slot layout and returns only the error slot, leaving
   * the entity unchanged.
   */
  @Override    
  protected String executePoD(Ly_aula_docente entidade) {
    if ( !existeEP( "a_APoD_LY_AULA_DOCENTE" ) )    {
      return null;
    }
    
    Connection conn = getRepositorio().getConnection();
    String erro = "";
      
    try (CallableStatement stmt = conn.prepareCall( "{call a_APoD_LY_AULA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))    {
      stmt.setString( 1, null );
      stmt.setBigDecimal( 2, entidade.getNum_func() != null ? new BigDecimal( entidade.getNum_func() ) : null );
      stmt.setString( 3, entidade.getTurno() );
      stmt.setString( 4, entidade.getFaculdade() );
      stmt.setBigDecimal( 5, entidade.getDia_semana() != null ? new BigDecimal( entidade.getDia_semana() ) : null );
      stmt.setBigDecimal( 6, entidade.getAula() != null ? new BigDecimal( entidade.getAula() ) : null );
      stmt.setString( 7, entidade.getDisciplina() );
      stmt.setString( 8, entidade.getTurma() );
      stmt.setBigDecimal( 9, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
      stmt.setBigDecimal( 10, entidade.getSemestre() != null ? new BigDecimal( entidade.getSemestre() ) : null );
      stmt.setString( 11, entidade.getTipo() );
      stmt.setTimestamp( 12, entidade.getData_inicio() != null ? new java.sql.Timestamp( entidade.getData_inicio().getTime() ) : null );
      stmt.setTimestamp( 13, entidade.getData_fim() != null ? new java.sql.Timestamp( entidade.getData_fim().getTime() ) : null );
      stmt.setString( 14, entidade.getTipo_docente() );
      stmt.setString( 15, entidade.getTipo_tutoria() );
      stmt.setTimestamp( 16, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp( entidade.getStamp_atualizacao().getTime() ) : null );
      // Only the error slot is registered, so the procedure's handling of the column values stays
      // invisible to this code.
      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
      stmt.execute();
      erro = stmt.getString (1) ;
      return erro;
    }
    catch ( SQLException e )    {
      if ( e.getErrorCode() > 50000 )      {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );
    }
  }
  
  
}
