/*
 * Validates and writes rows of the LY_CONCURSO_INGRESSO table on top of the generic ServicoDAO
 * machinery, using the repository returned by getRepositorio() as its only shared state.
 * Validation runs in three independent stages: validarCampos checks required values and maximum
 * lengths, validarPrimaryKey asks the repository whether the key exists, and validarForeignKey
 * runs one existence query per referenced table. Every stage stops at the first problem and throws
 * a LyceumException whose text comes from getErrorMessage, which prefers the message bundle and
 * falls back to built-in Portuguese text. The six execute methods call optional stored procedures
 * with a fixed slot layout: slot 1 carries back an error text and the remaining slots carry the
 * nineteen columns, in the same order getDefinicaoColunas lists them.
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
import techne.lyceum.nucleo.tabela.Ly_concurso_ingresso;

/**
 * Abstract and typed on Ly_concurso_ingresso, so every entity passed to the validation and execute
 * methods is a row of this one table. It declares no fields; all database access goes through
 * getRepositorio() from ServicoDAO.
 */
public abstract class ServicoConcursoIngressoDAOBase extends ServicoDAO< Ly_concurso_ingresso > {

    /**
     * Always returns the fixed upper-case table name. The literal in the builder is the whole
     * result; nothing is appended.
     */
    public String getTabela() {
        return new StringBuilder( "LY_CONCURSO_INGRESSO" ).toString();
    }

    /**
     * Builds a new list on every call, so a caller may change the returned list without affecting
     * later calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna.
     * The nineteen entries appear in the same order as slots 2 to 20 of the stored procedure calls
     * further down, and the sizes are the same limits validarTamanhoCampos enforces.
     */
    public List< DataMap > getDefinicaoColunas() {
        List< DataMap > listaColunas = new ArrayList< DataMap >();

        // Code-typed columns are declared with size 20, and validarTamanhoCampos rejects any of
        // these values longer than 20 characters.
        DataMap concurso = new DataMap();    
        concurso.put("nomeColuna", "CONCURSO");
        concurso.put("tipoColuna", "T_CODIGO");
        concurso.put("tamanhoColuna", 20);
        listaColunas.add(concurso);
        
        DataMap curso = new DataMap();    
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);
        
        // CHAVE is the only numeric column, with size 10. validarTamanhoCampos measures it on its
        // text form, so a key of 12345678901 (eleven digits) is refused.
        DataMap chave = new DataMap();    
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        chave.put("tamanhoColuna", 10);
        listaColunas.add(chave);
        
        // TURNO is the first column that validarNull does not require; a null turno passes
        // validation and is sent to the procedures as SQL NULL.
        DataMap turno = new DataMap();    
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);
        
        DataMap curriculo = new DataMap();    
        curriculo.put("nomeColuna", "CURRICULO");
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", 20);
        listaColunas.add(curriculo);
        
        DataMap unidade_fisica = new DataMap();    
        unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
        unidade_fisica.put("tipoColuna", "T_CODIGO");
        unidade_fisica.put("tamanhoColuna", 20);
        listaColunas.add(unidade_fisica);
        
        // PLANOPAG is required: validarNull rejects a missing value, and
        // validarForeignKeyFkLyConcIngPadLyPlano checks it against LY_PLANOPAGTOPADRAO.
        DataMap planopag = new DataMap();    
        planopag.put("nomeColuna", "PLANOPAG");
        planopag.put("tipoColuna", "T_CODIGO");
        planopag.put("tamanhoColuna", 20);
        listaColunas.add(planopag);
        
        DataMap grupo_encargo = new DataMap();    
        grupo_encargo.put("nomeColuna", "GRUPO_ENCARGO");
        grupo_encargo.put("tipoColuna", "T_CODIGO");
        grupo_encargo.put("tamanhoColuna", 20);
        listaColunas.add(grupo_encargo);
        
        DataMap grupo_desconto = new DataMap();    
        grupo_desconto.put("nomeColuna", "GRUPO_DESCONTO");
        grupo_desconto.put("tipoColuna", "T_CODIGO");
        grupo_desconto.put("tamanhoColuna", 20);
        listaColunas.add(grupo_desconto);
        
        // The ten FL_FIELD columns share one large text type with size 2000. None is required, and
        // each is only checked for length.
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
        
    
        // The list holds exactly nineteen descriptors, from CONCURSO through FL_FIELD_10.
        return listaColunas;
    }


    /**
     * Retorna a mensagem de erro correspondente ao nome da chave informado. 
     * A mensagem é buscada no feixe de mensagens; se não houver, usa o texto padrão.
     * 
     * @param chave Nome da chave.
     * @return Mensagem de erro.
     */
    public String getErrorMessage(String chave){ 
    
        // Each branch looks the key up in MensagemLyceum and compares the result with the key. If
        // the lookup returns anything other than the key itself, that bundle text wins; otherwise
        // the hard-coded default below is returned. A null chave throws NullPointerException at
        // this first equals call.
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.campo.concurso.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo concurso n\u00e3o informado.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.concurso.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo concurso n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.campo.curso.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo curso n\u00e3o informado.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.curso.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.campo.chave.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo chave n\u00e3o informado.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.chave.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo chave n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.turno.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turno n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curriculo n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo unidade_fisica n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.campo.planopag.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Campo planopag n\u00e3o informado.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.planopag.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo planopag n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.grupo_encargo.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo grupo_encargo n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.grupo_desconto.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo grupo_desconto n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_01 n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_02 n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_03 n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_04 n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_05 n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_06 n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_07 n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_08 n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_09 n\u00e3o permitido.";
        }if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_10 n\u00e3o permitido.";
        }        
        // Used by validarPrimaryKey when a removal or alteration targets a key the repository does
        // not have.
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.concursoingresso.nao.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "ConcursoIngresso n\u00e3o cadastrado.";
        }
        
        // Used by validarPrimaryKey when an insertion would reuse a key that already exists.
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.concursoingresso.ja.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "ConcursoIngresso j\u00e1 cadastrado.";
        }
        
        // The foreign key checks never pass these literals directly. They build the key from the
        // operation name, so these insertion and alteration pairs must keep the same text between
        // "cadastro." and ".nao.permitida", or the dynamic key will fall through to the final
        // return.
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoIngresso.";
        }
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Concurso associado a ConcursoIngresso.";
        }
        
        // Grupo de descontos pair, built by validarForeignKeyFkLyConcIngDescLyGrupo with the
        // fragment "grupodescontos".
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.insercao.nao.permitida.nao.existe.grupodescontos.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe GrupoDescontos associado a ConcursoIngresso.";
        }
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.alteracao.nao.permitida.nao.existe.grupodescontos.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe GrupoDescontos associado a ConcursoIngresso.";
        }
        
        // Grupo de encargos pair, built by validarForeignKeyFkLyConcIngEncLyGrupo with the
        // fragment "grupoencargos".
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.insercao.nao.permitida.nao.existe.grupoencargos.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe GrupoEncargos associado a ConcursoIngresso.";
        }
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.alteracao.nao.permitida.nao.existe.grupoencargos.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe GrupoEncargos associado a ConcursoIngresso.";
        }
        
        // Curso pair, built by validarForeignKeyFkLyConcIngLyCurCurso with the fragment "curso".
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a ConcursoIngresso.";
        }
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a ConcursoIngresso.";
        }
        
        // Unidade fisica pair, built by validarForeignKeyFkLyConcIngLyFacUnfis with the fragment
        // "unidadefisica".
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe UnidadeFisica associado a ConcursoIngresso.";
        }
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe UnidadeFisica associado a ConcursoIngresso.";
        }
        
        // Plano de pagamento pair, built by validarForeignKeyFkLyConcIngPadLyPlano with the
        // fragment "planopagtopadrao".
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.insercao.nao.permitida.nao.existe.planopagtopadrao.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Planopagtopadrao associado a ConcursoIngresso.";
        }
        if (chave.equals("lyceum.ly_concurso_ingresso.cadastro.alteracao.nao.permitida.nao.existe.planopagtopadrao.associado.a.concursoingresso")) {
            if(!chave.equals(MensagemLyceum.get(chave))){
                return MensagemLyceum.get(chave);
            }
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Planopagtopadrao associado a ConcursoIngresso.";
        }
        
        // An unknown key is returned unchanged, so the exception text shows the raw key instead of
        // a readable message.
        return chave;
    }    

    /**
     * Criticar existencia de valores null indevidos.
     * 
     * @param entidade Entidade.
     * @param validaIdentity Verifica identity.
     */
    protected void validarNull( Ly_concurso_ingresso entidade, boolean validaIdentity ) {
  

        // The checks run in a fixed order (concurso, curso, chave, planopag), and only the first
        // missing value is reported. An entity missing both curso and planopag therefore gets the
        // curso message. What counts as missing is decided by Validacoes.ehNullOuVazio.
        if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.campo.concurso.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.campo.curso.nao.informado"));
        }

        // Chave is passed to the same helper as the string fields, so the helper is relied on to
        // accept this non-string value.
        if (Validacoes.ehNullOuVazio(entidade.getChave())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.campo.chave.nao.informado"));
        }

        // No other field is checked here; turno, curriculo, unidade_fisica, the two grupo fields
        // and the FL fields may all be null.
        if (Validacoes.ehNullOuVazio(entidade.getPlanopag())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.campo.planopag.nao.informado"));
        }

        
    }

    /**
     * Criticar tamanho dos campos alfanumericos.
     * 
     * @param entidade Entidade.
     */
    protected void validarTamanhoCampos( Ly_concurso_ingresso entidade ) {
        // Null values are skipped, because missing values are validarNull's job, and only lengths
        // strictly greater than the limit fail. A concurso of exactly 20 characters passes, while
        // 21 characters throws the concurso size message.
        if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.concurso.nao.permitido"));
        }
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        // The length is taken from toString(), so a minus sign counts as a character: -123456789
        // is ten characters and passes, while -1234567890 is eleven and fails.
        if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.chave.nao.permitido"));
        }
        // From here on, every field is optional, so each of these checks only fires when a value
        // is present and longer than its column size.
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }
        if (entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
        }
        if (entidade.getPlanopag() != null && entidade.getPlanopag().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.planopag.nao.permitido"));
        }
        if (entidade.getGrupo_encargo() != null && entidade.getGrupo_encargo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.grupo_encargo.nao.permitido"));
        }
        if (entidade.getGrupo_desconto() != null && entidade.getGrupo_desconto().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.grupo_desconto.nao.permitido"));
        }
        // The FL fields allow up to 2000 characters each, matching tamanhoColuna in
        // getDefinicaoColunas; a 2001-character value fails.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_concurso_ingresso.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }
        
    }

    /**
     * Criticar campos.
     * 
     * @param entidadeVelha Estado anterior da entidade.
     * @param entidadeNova Estado atual da entidade.
     * @param operacao Operacao.
     */
    @Override
    protected void validarCampos( Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
            OperacaoDAO operacao ) {
        // An insertion has no previous state, so only the new entity is checked; entidadeVelha is
        // not read and may be null here.
        if ( operacao == OperacaoDAO.INSERCAO ) {
            validarNull( entidadeNova, false );
            validarTamanhoCampos( entidadeNova );
        } else if ( operacao == OperacaoDAO.REMOCAO ) {
            validarNull( entidadeVelha, true );
            validarTamanhoCampos( entidadeVelha );
        } else if ( operacao == OperacaoDAO.ALTERACAO ) {
            validarNull( entidadeNova, true );
            validarTamanhoCampos( entidadeNova );
            validarNull( entidadeVelha, true );
            validarTamanhoCampos( entidadeVelha );
        }

    }

    /**
     * Valida primary key.
     * 
     * @param entidadeVelha Estado anterior da entidade.
     * @param entidadeNova Estado atual da entidade.
     * @param operacao Operacao.
     */
    @Override
    protected void validarPrimaryKey( Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
            OperacaoDAO operacao ) {
        // A removal fails when the old entity has no key at all, or when the repository does not
        // find that key for this entity class.
        if ( operacao == OperacaoDAO.REMOCAO ) {
            if ( entidadeVelha.getPK() == null ||
                    !getRepositorio().existePK( entidadeVelha.getPK(), Ly_concurso_ingresso.class ) ) {
                throw new LyceumException(
                        getErrorMessage( "lyceum.ly_concurso_ingresso.cadastro.concursoingresso.nao.cadastrado" ) );
            }
        }
        else if ( operacao == OperacaoDAO.ALTERACAO ) {
            if ( entidadeNova.getPK() != null && !getRepositorio().existePK( entidadeNova.getPK(), Ly_concurso_ingresso.class ) ) {
                throw new LyceumException(
                        getErrorMessage( "lyceum.ly_concurso_ingresso.cadastro.concursoingresso.nao.cadastrado" ) );
            }
        }
        else if ( operacao == OperacaoDAO.INSERCAO ) {
            if ( entidadeNova.getPK() != null && getRepositorio().existePK( entidadeNova.getPK(), Ly_concurso_ingresso.class ) ) {
                throw new LyceumException(
                        getErrorMessage( "lyceum.ly_concurso_ingresso.cadastro.concursoingresso.ja.cadastrado" ) );
            }
        }
    }

    /**
     * Checks that the concurso value exists in LY_CONCURSO. Like the other five foreign key
     * checks, it only acts on insertions and alterations; removals return without querying.
     */
    protected void validarForeignKeyFkLyConcIngrLyConcurso(Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
            OperacaoDAO operacao ) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null value means no reference to check. An empty string is not null, so it still
            // goes to the query and fails unless such a row exists.
            if (entidadeNova.getConcurso() == null) {
                return;
            }

            // On an alteration, an unchanged value is not queried again. The new value is known to
            // be non-null here, so equals is safe even if the old value is null; in that case
            // equals is false and the query runs.
            if (operacao == OperacaoDAO.ALTERACAO 
                    && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) {
                return;
            }



            // SELECT DISTINCT 1 returns at most one row, and only the presence of a row matters;
            // the value is passed as the named parameter :concurso instead of being concatenated
            // into the SQL.
            String query =
                    " SELECT DISTINCT 1" +
                    " FROM LY_CONCURSO" +
                    " WHERE  LY_CONCURSO.CONCURSO = :concurso ";
            Map< String, Object > params = new HashMap< String, Object >();
            params.put( "concurso", entidadeNova.getConcurso() );

            // The message key is built from the operation. If OperacaoDAO.INSERCAO prints as its
            // name, the key becomes
            // "...cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.concursoingresso",
            // which getErrorMessage recognises; ALTERACAO gives the matching "alteracao" key.
            if ( ! getRepositorio().existeRegistroSql( query.toString(), params ) ) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_concurso_ingresso.cadastro." + operacao.toString().toLowerCase() 
                                  + ".nao.permitida.nao.existe.concurso.associado.a.concursoingresso"));
            }
            
        }
    }

    /**
     * Same pattern as the concurso check, applied to grupo_desconto against LY_GRUPO_DESCONTOS; an
     * optional grupo_desconto left null is never looked up.
     */
    protected void validarForeignKeyFkLyConcIngDescLyGrupo(Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
            OperacaoDAO operacao ) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getGrupo_desconto() == null) {
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO 
                    && entidadeNova.getGrupo_desconto().equals(entidadeVelha.getGrupo_desconto())) {
                return;
            }



            String query =
                    " SELECT DISTINCT 1" +
                    " FROM LY_GRUPO_DESCONTOS" +
                    " WHERE  LY_GRUPO_DESCONTOS.GRUPO_DESCONTO = :grupo_desconto ";
            Map< String, Object > params = new HashMap< String, Object >();
            params.put( "grupo_desconto", entidadeNova.getGrupo_desconto() );

            // A missing grupo de descontos row raises the message whose fragment is
            // "grupodescontos", the form getErrorMessage expects.
            if ( ! getRepositorio().existeRegistroSql( query.toString(), params ) ) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_concurso_ingresso.cadastro." + operacao.toString().toLowerCase() 
                                  + ".nao.permitida.nao.existe.grupodescontos.associado.a.concursoingresso"));
            }
            
        }
    }

    /**
     * Same pattern applied to grupo_encargo against LY_GRUPO_ENCARGOS; a null grupo_encargo skips
     * the query.
     */
    protected void validarForeignKeyFkLyConcIngEncLyGrupo(Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
            OperacaoDAO operacao ) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getGrupo_encargo() == null) {
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO 
                    && entidadeNova.getGrupo_encargo().equals(entidadeVelha.getGrupo_encargo())) {
                return;
            }



            String query =
                    " SELECT DISTINCT 1" +
                    " FROM LY_GRUPO_ENCARGOS" +
                    " WHERE  LY_GRUPO_ENCARGOS.GRUPO_ENCARGO = :grupo_encargo ";
            Map< String, Object > params = new HashMap< String, Object >();
            params.put( "grupo_encargo", entidadeNova.getGrupo_encargo() );

            // A missing grupo de encargos row raises the message whose fragment is
            // "grupoencargos".
            if ( ! getRepositorio().existeRegistroSql( query.toString(), params ) ) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_concurso_ingresso.cadastro." + operacao.toString().toLowerCase() 
                                  + ".nao.permitida.nao.existe.grupoencargos.associado.a.concursoingresso"));
            }
            
        }
    }

    /**
     * Same pattern applied to curso against LY_CURSO. Because validarNull already requires curso,
     * the null early return only matters when this method is called without validarCampos.
     */
    protected void validarForeignKeyFkLyConcIngLyCurCurso(Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
            OperacaoDAO operacao ) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCurso() == null) {
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO 
                    && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                return;
            }



            String query =
                    " SELECT DISTINCT 1" +
                    " FROM LY_CURSO" +
                    " WHERE  LY_CURSO.CURSO = :curso ";
            Map< String, Object > params = new HashMap< String, Object >();
            params.put( "curso", entidadeNova.getCurso() );

            if ( ! getRepositorio().existeRegistroSql( query.toString(), params ) ) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_concurso_ingresso.cadastro." + operacao.toString().toLowerCase() 
                                  + ".nao.permitida.nao.existe.curso.associado.a.concursoingresso"));
            }
            
        }
    }

    /**
     * Same pattern applied to unidade_fisica. The target column in LY_UNIDADE_FISICA is
     * UNIDADE_FIS, not UNIDADE_FISICA, so the parameter name and the column name differ.
     */
    protected void validarForeignKeyFkLyConcIngLyFacUnfis(Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
            OperacaoDAO operacao ) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_fisica() == null) {
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO 
                    && entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica())) {
                return;
            }



            String query =
                    " SELECT DISTINCT 1" +
                    " FROM LY_UNIDADE_FISICA" +
                    " WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ";
            Map< String, Object > params = new HashMap< String, Object >();
            params.put( "unidade_fisica", entidadeNova.getUnidade_fisica() );

            if ( ! getRepositorio().existeRegistroSql( query.toString(), params ) ) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_concurso_ingresso.cadastro." + operacao.toString().toLowerCase() 
                                  + ".nao.permitida.nao.existe.unidadefisica.associado.a.concursoingresso"));
            }
            
        }
    }

    /**
     * Same pattern applied to planopag against LY_PLANOPAGTOPADRAO. The message fragment is
     * "planopagtopadrao", named after the referenced table and not after the field.
     */
    protected void validarForeignKeyFkLyConcIngPadLyPlano(Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
            OperacaoDAO operacao ) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPlanopag() == null) {
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO 
                    && entidadeNova.getPlanopag().equals(entidadeVelha.getPlanopag())) {
                return;
            }



            String query =
                    " SELECT DISTINCT 1" +
                    " FROM LY_PLANOPAGTOPADRAO" +
                    " WHERE  LY_PLANOPAGTOPADRAO.PLANOPAG = :planopag ";
            Map< String, Object > params = new HashMap< String, Object >();
            params.put( "planopag", entidadeNova.getPlanopag() );

            if ( ! getRepositorio().existeRegistroSql( query.toString(), params ) ) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_concurso_ingresso.cadastro." + operacao.toString().toLowerCase() 
                                  + ".nao.permitida.nao.existe.planopagtopadrao.associado.a.concursoingresso"));
            }
            
        }
    }

    
    /**
     * Valida foreign key.
     * 
     * @param entidadeVelha Estado anterior da entidade.
     * @param entidadeNova Estado atual da entidade.
     * @param operacao Operacao.
     */
    @Override
    protected void validarForeignKey( Ly_concurso_ingresso entidadeVelha, Ly_concurso_ingresso entidadeNova,
            OperacaoDAO operacao ) {

        // The six checks run in this order, and the first one that throws stops the rest. An
        // entity with both an unknown concurso and an unknown curso reports only the concurso
        // problem, and each check that runs costs one query.
        validarForeignKeyFkLyConcIngrLyConcurso(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyConcIngDescLyGrupo(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyConcIngEncLyGrupo(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyConcIngLyCurCurso(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyConcIngLyFacUnfis(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyConcIngPadLyPlano(entidadeVelha, entidadeNova, operacao);
        
    }

    /**
     * Calls the optional procedure a_APrI_LY_CONCURSO_INGRESSO with the entity's values and copies
     * every value the procedure returns back into the entity, so the procedure can change the row
     * before it is used further.
     */
    @Override
    protected String executePrI( Ly_concurso_ingresso entidade ) {
        // When existeEP reports that the procedure is absent, the method returns null without
        // touching the database. Null therefore means "no procedure", while a value read from slot
        // 1 means the procedure ran.
        if ( !existeEP( "a_APrI_LY_CONCURSO_INGRESSO" ) )
            return null;

        // The connection belongs to the repository and is not closed here; the try-with-resources
        // below closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Twenty slots: slot 1 carries the error text back, and slots 2 to 20 carry concurso,
        // curso, chave, turno, curriculo, unidade_fisica, planopag, grupo_encargo, grupo_desconto
        // and FL_FIELD_01 to FL_FIELD_10, in that order.
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrI_LY_CONCURSO_INGRESSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {

            // Slot 1 is sent as NULL and registered as an output below, so the procedure receives
            // no error text and can fill one in.
            stmt.setString( 1, null );
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCurso());
            // Chave is sent as a BigDecimal built from its long value, to fit the NUMERIC type
            // registered for slot 4; a null chave is sent as SQL NULL.
            stmt.setBigDecimal(4, entidade.getChave() != null ?
                    new BigDecimal(entidade.getChave().longValue()) : null);
            stmt.setString(5, entidade.getTurno());
            stmt.setString(6, entidade.getCurriculo());
            stmt.setString(7, entidade.getUnidade_fisica());
            stmt.setString(8, entidade.getPlanopag());
            stmt.setString(9, entidade.getGrupo_encargo());
            stmt.setString(10, entidade.getGrupo_desconto());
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

            // Every slot is registered as an output, with NUMERIC for chave and VARCHAR for the
            // rest, so all twenty values can be read back after the call.
            stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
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

            // All slots must be set and registered before execute; reading the outputs only makes
            // sense after this call returns.
            stmt.execute();

            // The error text is read first. It is returned to the caller rather than thrown, so
            // the caller decides what a non-null text means.
            erro = stmt.getString( 1 );
            entidade.setConcurso(stmt.getString(2));
            entidade.setCurso(stmt.getString(3));
            // JDBC getLong returns 0 when the slot is SQL NULL, so if the procedure leaves chave
            // empty, the entity ends up with 0, not null.
            entidade.setChave(stmt.getLong(4));
            entidade.setTurno(stmt.getString(5));
            entidade.setCurriculo(stmt.getString(6));
            entidade.setUnidade_fisica(stmt.getString(7));
            entidade.setPlanopag(stmt.getString(8));
            entidade.setGrupo_encargo(stmt.getString(9));
            entidade.setGrupo_desconto(stmt.getString(10));
            entidade.setFl_field_01(stmt.getString(11));
            entidade.setFl_field_02(stmt.getString(12));
            entidade.setFl_field_03(stmt.getString(13));
            entidade.setFl_field_04(stmt.getString(14));
            entidade.setFl_field_05(stmt.getString(15));
            entidade.setFl_field_06(stmt.getString(16));
            entidade.setFl_field_07(stmt.getString(17));
            entidade.setFl_field_08(stmt.getString(18));
            entidade.setFl_field_09(stmt.getString(19));
            // The entity is overwritten field by field, so any field the procedure sets to NULL
            // becomes null on the entity as well.
            entidade.setFl_field_10(stmt.getString(20));

        } catch ( SQLException e ) {
            // Both branches throw the same way: whatever the vendor error code, the SQLException
            // becomes a TechneApplicationException carrying only its message text.
            if ( e.getErrorCode() > 50000 ) {
                throw new TechneApplicationException( e.getMessage() );
            } else {
                throw new TechneApplicationException( e.getMessage() );
            }
        }

        // Returns whatever slot 1 held after the call, which may itself be null if the procedure
        // left it empty.
        return erro;
    }

    /**
     * Calls a_APoI_LY_CONCURSO_INGRESSO with the same twenty-slot layout as executePrI, but reads
     * back only the error text; the entity is never modified.
     */
    @Override
    protected String executePoI( Ly_concurso_ingresso entidade ) {
        // An absent procedure again yields null instead of an error text.
        if ( !existeEP( "a_APoI_LY_CONCURSO_INGRESSO" ) )
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoI_LY_CONCURSO_INGRESSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {

            // The entity values go in exactly as in executePrI, with slot 1 left NULL for the
            // procedure to fill.
            stmt.setString( 1, null );
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCurso());
            stmt.setBigDecimal(4, entidade.getChave() != null ?
                    new BigDecimal(entidade.getChave().longValue()) : null);
            stmt.setString(5, entidade.getTurno());
            stmt.setString(6, entidade.getCurriculo());
            stmt.setString(7, entidade.getUnidade_fisica());
            stmt.setString(8, entidade.getPlanopag());
            stmt.setString(9, entidade.getGrupo_encargo());
            stmt.setString(10, entidade.getGrupo_desconto());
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

            // Only slot 1 is an output here, so any value the procedure assigns to slots 2 to 20
            // is not seen by this code.
            stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );

            stmt.execute();

            // The error text is the only result; column values are not read back.
            erro = stmt.getString( 1 );

        } catch ( SQLException e ) {
            if ( e.getErrorCode() > 50000 ) {
                throw new TechneApplicationException( e.getMessage() );
            } else {
                throw new TechneApplicationException( e.getMessage() );
            }
        }

        // Returns the procedure's error text, or null if the procedure left slot 1 empty.
        return erro;
    }

    /**
     * Calls a_APrU_LY_CONCURSO_INGRESSO with both states of the row. Note the parameter order: the
     * new entity comes first in the signature, but its values go into the later slots.
     */
    @Override
    protected String executePrU( Ly_concurso_ingresso entidadeNova, Ly_concurso_ingresso entidadeVelha ) {
        // Returns null without a call when the procedure is absent.
        if ( !existeEP( "a_APrU_LY_CONCURSO_INGRESSO" ) )
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Thirty-nine slots: slot 1 for the error text, slots 2 to 20 for the old row and slots 21
        // to 39 for the new row, each block in the column order of getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrU_LY_CONCURSO_INGRESSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {

            stmt.setString( 1, null );
            // Slots 2 to 20 receive entidadeVelha, so a value placed in the wrong block would
            // reach the procedure as old data.
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setBigDecimal(4, entidadeVelha.getChave() != null ?
                    new BigDecimal(entidadeVelha.getChave().longValue()) : null);
            stmt.setString(5, entidadeVelha.getTurno());
            stmt.setString(6, entidadeVelha.getCurriculo());
            stmt.setString(7, entidadeVelha.getUnidade_fisica());
            stmt.setString(8, entidadeVelha.getPlanopag());
            stmt.setString(9, entidadeVelha.getGrupo_encargo());
            stmt.setString(10, entidadeVelha.getGrupo_desconto());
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
            // Slots 21 to 39 receive entidadeNova, following the same field order; slot 21 is
            // concurso and slot 39 is FL_FIELD_10.
            stmt.setString(21, entidadeNova.getConcurso());
            stmt.setString(22, entidadeNova.getCurso());
            // The new chave uses the same BigDecimal conversion as the old chave in slot 4.
            stmt.setBigDecimal(23, entidadeNova.getChave() != null ?
                    new BigDecimal(entidadeNova.getChave().longValue()) : null);
            stmt.setString(24, entidadeNova.getTurno());
            stmt.setString(25, entidadeNova.getCurriculo());
            stmt.setString(26, entidadeNova.getUnidade_fisica());
            stmt.setString(27, entidadeNova.getPlanopag());
            stmt.setString(28, entidadeNova.getGrupo_encargo());
            stmt.setString(29, entidadeNova.getGrupo_desconto());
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

            // Slot 1 is the error output, as in every other call.
            stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );

            // Only the new-row slots become outputs; the old-row slots are input only, so the
            // procedure can adjust the values to be written but not the old state.
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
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

            // Execution happens only after every input is bound and every output is registered.
            stmt.execute();

            erro = stmt.getString( 1 );
            // The values returned for the new row are copied into entidadeNova field by field;
            // entidadeVelha is left unchanged.
            entidadeNova.setConcurso(stmt.getString(21));
            entidadeNova.setCurso(stmt.getString(22));
            // As in executePrI, a NULL chave in slot 23 comes back as 0 through getLong.
            entidadeNova.setChave(stmt.getLong(23));
            entidadeNova.setTurno(stmt.getString(24));
            entidadeNova.setCurriculo(stmt.getString(25));
            entidadeNova.setUnidade_fisica(stmt.getString(26));
            entidadeNova.setPlanopag(stmt.getString(27));
            entidadeNova.setGrupo_encargo(stmt.getString(28));
            entidadeNova.setGrupo_desconto(stmt.getString(29));
            entidadeNova.setFl_field_01(stmt.getString(30));
            entidadeNova.setFl_field_02(stmt.getString(31));
            entidadeNova.setFl_field_03(stmt.getString(32));
            entidadeNova.setFl_field_04(stmt.getString(33));
            entidadeNova.setFl_field_05(stmt.getString(34));
            entidadeNova.setFl_field_06(stmt.getString(35));
            entidadeNova.setFl_field_07(stmt.getString(36));
            entidadeNova.setFl_field_08(stmt.getString(37));
            entidadeNova.setFl_field_09(stmt.getString(38));
            // The last copied field is FL_FIELD_10 from slot 39, which closes the new-row block.
            entidadeNova.setFl_field_10(stmt.getString(39));

        } catch ( SQLException e ) {
            // Any SQLException, whatever its code, is rethrown as TechneApplicationException with
            // only the message text.
            if ( e.getErrorCode() > 50000 ) {
                throw new TechneApplicationException( e.getMessage() );
            } else {
                throw new TechneApplicationException( e.getMessage() );
            }
        }

        // Returns the error text from slot 1, which may be null.
        return erro;
    }

    /**
     * Calls a_APoU_LY_CONCURSO_INGRESSO with the same thirty-nine-slot layout as executePrU, but
     * only the error text comes back; neither entity is modified.
     */
    @Override
    protected String executePoU( Ly_concurso_ingresso entidadeNova, Ly_concurso_ingresso entidadeVelha ) {
        // Returns null without a call when the procedure is absent.
        if ( !existeEP( "a_APoU_LY_CONCURSO_INGRESSO" ) )
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoU_LY_CONCURSO_INGRESSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {

            stmt.setString( 1, null );
            // Slots 2 to 20 again hold the old row, in the same order as in executePrU.
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setBigDecimal(4, entidadeVelha.getChave() != null ?
                    new BigDecimal(entidadeVelha.getChave().longValue()) : null);
            stmt.setString(5, entidadeVelha.getTurno());
            stmt.setString(6, entidadeVelha.getCurriculo());
            stmt.setString(7, entidadeVelha.getUnidade_fisica());
            stmt.setString(8, entidadeVelha.getPlanopag());
            stmt.setString(9, entidadeVelha.getGrupo_encargo());
            stmt.setString(10, entidadeVelha.getGrupo_desconto());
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
            // Slots 21 to 39 hold the new row.
            stmt.setString(21, entidadeNova.getConcurso());
            stmt.setString(22, entidadeNova.getCurso());
            stmt.setBigDecimal(23, entidadeNova.getChave() != null ?
                    new BigDecimal(entidadeNova.getChave().longValue()) : null);
            stmt.setString(24, entidadeNova.getTurno());
            stmt.setString(25, entidadeNova.getCurriculo());
            stmt.setString(26, entidadeNova.getUnidade_fisica());
            stmt.setString(27, entidadeNova.getPlanopag());
            stmt.setString(28, entidadeNova.getGrupo_encargo());
            stmt.setString(29, entidadeNova.getGrupo_desconto());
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

            // Only slot 1 is registered, so the row slots are input only.
            stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );

            stmt.execute();

            // The error text is the only value read after the call.
            erro = stmt.getString( 1 );

        } catch ( SQLException e ) {
            if ( e.getErrorCode() > 50000 ) {
                throw new TechneApplicationException( e.getMessage() );
            } else {
                throw new TechneApplicationException( e.getMessage() );
            }
        }

        // Returns the error text, or null if the procedure left it empty.
        return erro;
    }

    /**
     * Calls a_APrD_LY_CONCURSO_INGRESSO with the single row, using the same twenty-slot layout as
     * executePrI, and copies every returned value back into the entity.
     */
    @Override
    protected String executePrD( Ly_concurso_ingresso entidade ) {
        // Returns null without a call when the procedure is absent.
        if ( !existeEP( "a_APrD_LY_CONCURSO_INGRESSO" ) )
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APrD_LY_CONCURSO_INGRESSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {

            // Slot 1 starts as NULL and is filled by the procedure.
            stmt.setString( 1, null );
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCurso());
            stmt.setBigDecimal(4, entidade.getChave() != null ?
                    new BigDecimal(entidade.getChave().longValue()) : null);
            stmt.setString(5, entidade.getTurno());
            stmt.setString(6, entidade.getCurriculo());
            stmt.setString(7, entidade.getUnidade_fisica());
            stmt.setString(8, entidade.getPlanopag());
            stmt.setString(9, entidade.getGrupo_encargo());
            stmt.setString(10, entidade.getGrupo_desconto());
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

            // All twenty slots are registered as outputs, as in executePrI, so the procedure may
            // rewrite any column of the entity.
            stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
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

            // The statement is executed only after all slots are bound and registered.
            stmt.execute();

            // The error text is read before the columns are copied back.
            erro = stmt.getString( 1 );
            entidade.setConcurso(stmt.getString(2));
            entidade.setCurso(stmt.getString(3));
            // A NULL chave returned by the procedure becomes 0 through getLong.
            entidade.setChave(stmt.getLong(4));
            entidade.setTurno(stmt.getString(5));
            entidade.setCurriculo(stmt.getString(6));
            entidade.setUnidade_fisica(stmt.getString(7));
            entidade.setPlanopag(stmt.getString(8));
            entidade.setGrupo_encargo(stmt.getString(9));
            entidade.setGrupo_desconto(stmt.getString(10));
            entidade.setFl_field_01(stmt.getString(11));
            entidade.setFl_field_02(stmt.getString(12));
            entidade.setFl_field_03(stmt.getString(13));
            entidade.setFl_field_04(stmt.getString(14));
            entidade.setFl_field_05(stmt.getString(15));
            entidade.setFl_field_06(stmt.getString(16));
            entidade.setFl_field_07(stmt.getString(17));
            entidade.setFl_field_08(stmt.getString(18));
            entidade.setFl_field_09(stmt.getString(19));
            // After this copy the entity reflects the procedure's values, including nulls it may
            // have written.
            entidade.setFl_field_10(stmt.getString(20));

        } catch ( SQLException e ) {
            // Whatever the vendor error code, the failure becomes a TechneApplicationException
            // with only the message text.
            if ( e.getErrorCode() > 50000 ) {
                throw new TechneApplicationException( e.getMessage() );
            } else {
                throw new TechneApplicationException( e.getMessage() );
            }
        }

        // Returns the error text from slot 1, possibly null.
        return erro;
    }

    /**
     * Calls a_APoD_LY_CONCURSO_INGRESSO with the twenty-slot layout and returns only the error
     * text; the entity is left as it was.
     */
    @Override
    protected String executePoD( Ly_concurso_ingresso entidade ) {
        // Returns null without a call when the procedure is absent.
        if ( !existeEP( "a_APoD_LY_CONCURSO_INGRESSO" ) )
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall(
                    "{call a_APoD_LY_CONCURSO_INGRESSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {

            // Slot 1 goes in as NULL so the procedure can report an error text through it.
            stmt.setString( 1, null );
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCurso());
            stmt.setBigDecimal(4, entidade.getChave() != null ?
                    new BigDecimal(entidade.getChave().longValue()) : null);
            stmt.setString(5, entidade.getTurno());
            stmt.setString(6, entidade.getCurriculo());
            stmt.setString(7, entidade.getUnidade_fisica());
            stmt.setString(8, entidade.getPlanopag());
            stmt.setString(9, entidade.getGrupo_encargo());
            stmt.setString(10, entidade.getGrupo_desconto());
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

            // Only slot 1 is an output, matching executePoI and executePoU.
            stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );

            stmt.execute();

            // The error text is the only value read back.
            erro = stmt.getString( 1 );

        } catch ( SQLException e ) {
            if ( e.getErrorCode() > 50000 ) {
                throw new TechneApplicationException( e.getMessage() );
            } else {
                throw new TechneApplicationException( e.getMessage() );
            }
        }

        // Returns the error text, which may be null when the procedure reports nothing.
        return erro;
    }

}
