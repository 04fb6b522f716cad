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
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;

/**
 * Abstract, so only a subclass is instantiated. ServicoDAO invokes the overridden hooks
 * (validarCampos, validarPrimaryKey, validarForeignKey, validarReferencias and the six execute*
 * methods); this class fixes what they check and send, not when they run. Every validation failure
 * leaves through a LyceumException, so a hook that returns normally has accepted the entity for
 * that operation.
 */
public abstract class ServicoEmentaDiscipDAOBase extends ServicoDAO<Ly_ementa_discip> {

    /**
     * The same table name also appears as separate literals: in upper case inside the procedure
     * names and in lower case inside every message key. None of these is derived from this method,
     * so renaming the table means editing each of them as well.
     */
    public String getTabela() {
        return "LY_EMENTA_DISCIP";
    }

    /**
     * Builds a new list on every call, so a caller that edits the result does not affect later
     * calls. It holds one DataMap per column, with keys nomeColuna, tipoColuna and tamanhoColuna,
     * in a fixed order of twenty entries: EMENTA, DISCIPLINA, DOCUMENTO, DT_INICIO, DT_FIM,
     * TAMANHO, DESCRICAO, TIPO, ORIGEM, EXTENSAO, then FL_FIELD_01 to FL_FIELD_10. The execute*
     * methods bind procedure parameters 2 to 21 in this same order, so a column added or moved
     * here needs its binding moved there too.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap map;

        // The variable is pointed at a new DataMap before each block, so every list entry is its
        // own map; filling one shared map would leave all twenty entries showing the last column's
        // values.
        map = new DataMap();
        map.put("nomeColuna", "EMENTA");
        map.put("tipoColuna", "T_CODIGO");
        map.put("tamanhoColuna", 20);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "DISCIPLINA");
        map.put("tipoColuna", "T_CODIGO");
        map.put("tamanhoColuna", 20);
        listaColunas.add(map);
        
        // DOCUMENTO is declared with width Integer.MAX_VALUE and travels as raw bytes through
        // setBytes and getBytes in the execute* methods; validarTamanhoCampos applies no limit to
        // it, nor to the two dates that follow.
        map = new DataMap();
        map.put("nomeColuna", "DOCUMENTO");
        map.put("tipoColuna", "image");
        map.put("tamanhoColuna", Integer.MAX_VALUE);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "DT_INICIO");
        map.put("tipoColuna", "T_DATA");
        map.put("tamanhoColuna", 23);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "DT_FIM");
        map.put("tipoColuna", "T_DATA");
        map.put("tamanhoColuna", 23);
        listaColunas.add(map);
        
        // The width 15 given to TAMANHO is the same bound that validarTamanhoCampos enforces on
        // the text form of the entity's tamanho value.
        map = new DataMap();
        map.put("nomeColuna", "TAMANHO");
        map.put("tipoColuna", "numeric");
        map.put("tamanhoColuna", 15);
        listaColunas.add(map);
        
        // DESCRICAO (100) and EXTENSAO (10) are the text columns whose widths differ from the 20
        // of the code columns and the 2000 of the FL_FIELD columns. validarTamanhoCampos repeats
        // every one of these numbers as a literal, so a width changed here must also be changed
        // there.
        map = new DataMap();
        map.put("nomeColuna", "DESCRICAO");
        map.put("tipoColuna", "T_ALFALARGE");
        map.put("tamanhoColuna", 100);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "TIPO");
        map.put("tipoColuna", "T_CODIGO");
        map.put("tamanhoColuna", 20);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "ORIGEM");
        map.put("tipoColuna", "T_CODIGO");
        map.put("tamanhoColuna", 20);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "EXTENSAO");
        map.put("tipoColuna", "T_ALFASMALL_10");
        map.put("tamanhoColuna", 10);
        listaColunas.add(map);
        
        // FL_FIELD_01 through FL_FIELD_10 share type and width. They map to procedure parameters
        // 12 to 21 in the single-entity calls, and to 12 to 21 (old) and 32 to 41 (new) in the
        // update calls.
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_01");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_02");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_03");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_04");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_05");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_06");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_07");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_08");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_09");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        map = new DataMap();
        map.put("nomeColuna", "FL_FIELD_10");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);
        
        return listaColunas;
    }

    /**
     * Turns a message key into display text. For each known key it first asks MensagemLyceum, then
     * falls back to a built-in Portuguese sentence when the lookup hands back the key itself. Keys
     * that match no branch are returned as given. chave must not be null, because the first test
     * calls chave.equals on it. The chain compares whole strings, so the keys that the foreign-key
     * and reference checks assemble at run time must match these literals character for character,
     * including the lower-cased operation name in the middle.
     */
    public String getErrorMessage(String chave) {

        if(chave.equals("lyceum.ly_ementa_discip.cadastro.campo.ementa.nao.informado")) {
            // A lookup result equal to the key is taken to mean no configured text exists, so the
            // fallback sentence is used; any other result wins. For example, with no configured
            // entry, the ementa key yields "Campo ementa não informado.". If the lookup returns
            // null, equals is false and null is returned. The lookup runs a second time on the
            // next line to produce the returned value.
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Campo ementa não informado.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.ementa.nao.permitido")) {
            // The size-limit keys follow the same two-step pattern; each is the key
            // validarTamanhoCampos throws for one field, so adding a length check there needs a
            // branch here or the raw key becomes the message.
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo ementa não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.campo.disciplina.nao.informado")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Campo disciplina não informado.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo disciplina não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.documento.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo documento não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.tamanho.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo tamanho não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo descricao não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.tipo.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo tipo não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.origem.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo origem não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.extensao.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo extensao não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_01 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_02 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_03 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_04 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_05 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_06 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_07 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_08 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_09 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Tamanho do campo fl_field_10 não permitido.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.ementadiscip.nao.cadastrado")) {
            // The two primary-key messages come from validarPrimaryKey. The "não cadastrado" text
            // covers a removal or alteration whose key is not stored; the "já cadastrado" text
            // covers an insertion whose key already exists.
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "EmentaDiscip não cadastrado.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.ementadiscip.ja.cadastrado")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "EmentaDiscip já cadastrado.";
            }
        }

        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.ementadiscip")) {
            // Keys in this group are assembled in the validarForeignKey* methods as a fixed
            // prefix, the operation's toString() in lower case, and a fixed suffix. When
            // toString() gives INSERCAO, the disciplina check builds exactly this key; ALTERACAO
            // builds the next one.
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Inserção não permitida: não existe Disciplina associado a EmentaDiscip.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.ementadiscip")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Alteração não permitida: não existe Disciplina associado a EmentaDiscip.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.insercao.nao.permitida.nao.existe.origemementa.associado.a.ementadiscip")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Inserção não permitida: não existe OrigemEmenta associado a EmentaDiscip.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.alteracao.nao.permitida.nao.existe.origemementa.associado.a.ementadiscip")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Alteração não permitida: não existe OrigemEmenta associado a EmentaDiscip.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.insercao.nao.permitida.nao.existe.tipoementa.associado.a.ementadiscip")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Inserção não permitida: não existe TipoEmenta associado a EmentaDiscip.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.alteracao.nao.permitida.nao.existe.tipoementa.associado.a.ementadiscip")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Alteração não permitida: não existe TipoEmenta associado a EmentaDiscip.";
            }
        }

        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.remocao.nao.permitida.existe.ementadiscip.associado.a.bibliografia")) {
            // These removal keys are the ones validarReferencias can build, since its two checks
            // act only on REMOCAO. Each names the child table that still holds rows for the same
            // ementa and disciplina.
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Remoção não permitida: existe EmentaDiscip associado a Bibliografia.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.alteracao.nao.permitida.existe.ementadiscip.associado.a.bibliografia")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Alteração não permitida: existe EmentaDiscip associado a Bibliografia.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.remocao.nao.permitida.existe.ementadiscip.associado.a.itemementa")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Remoção não permitida: existe EmentaDiscip associado a ItemEmenta.";
            }
        }
        else if(chave.equals("lyceum.ly_ementa_discip.cadastro.alteracao.nao.permitida.existe.ementadiscip.associado.a.itemementa")) {
            if(! chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            else{
              return "Alteração não permitida: existe EmentaDiscip associado a ItemEmenta.";
            }
        }

        // Reached only for keys that match no branch. The key itself becomes the exception text,
        // so a key built with an unexpected operation name shows up verbatim instead of as a blank
        // message.
        return chave;

    }

    /**
     * Requires ementa and disciplina to be present according to Validacoes.ehNullOuVazio. It
     * throws the matching "não informado" message for the first one missing; ementa is tested
     * first, so an entity lacking both reports ementa. Every other column may be null here. The
     * entity itself must not be null, since its getters are called directly.
     */
    protected void validarNull(Ly_ementa_discip entidade, boolean validaIdentity) {

        // ementa and disciplina are also the two values the reference checks use to find rows in
        // LY_BIBLIOGRAFIA and LY_ITEM_EMENTA, which is why neither may be missing.
        if(Validacoes.ehNullOuVazio(entidade.getEmenta())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.campo.ementa.nao.informado"));
        }
        // Reached only when ementa passed, so a failure here means ementa was present and
        // disciplina was not.
        if(Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.campo.disciplina.nao.informado"));
        }
    }

    /**
     * Rejects the first present field whose length is above its column width. The limits are 20
     * for ementa, disciplina, tipo and origem, 100 for descricao, 10 for extensao, 2000 for each
     * fl_field, and 15 characters of text for tamanho. Null fields are skipped, and empty strings
     * have length 0 and pass. Checks run in column order, so an entity with two overlong fields
     * reports the earlier one.
     */
    protected void validarTamanhoCampos(Ly_ementa_discip entidade) {

        // The test is strictly greater than, so a 20-character ementa passes and a 21-character
        // one throws the ementa size message. length() counts UTF-16 code units, so characters
        // outside the Basic Multilingual Plane count as two.
        if(entidade.getEmenta() != null && entidade.getEmenta().length() > 20 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.ementa.nao.permitido"));
        }
        if(entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.disciplina.nao.permitido"));
        }
        // tamanho is measured by its text form, not its magnitude. For a Long, 123456789012345 (15
        // digits) passes and 1234567890123456 (16 digits) throws. A minus sign counts too, so
        // -123456789012345 is 16 characters and is rejected.
        if(entidade.getTamanho() != null && entidade.getTamanho().toString().length() > 15 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.tamanho.nao.permitido"));
        }
        if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        if(entidade.getTipo() != null && entidade.getTipo().length() > 20 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.tipo.nao.permitido"));
        }
        if(entidade.getOrigem() != null && entidade.getOrigem().length() > 20 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.origem.nao.permitido"));
        }
        // extensao has the tightest text limit, 10, so an 11-character value is rejected here even
        // though the code columns accept 20.
        if(entidade.getExtensao() != null && entidade.getExtensao().length() > 10 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.extensao.nao.permitido"));
        }
        // The ten fl_field checks are identical apart from the getter and key; each allows up to
        // 2000 characters and reports the lowest-numbered field that is too long.
        if(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        if(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        if(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        if(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        if(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        if(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000 ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }

    }

    /**
     * Chooses which entity to check from the operation: the new one on insertion, the old one on
     * removal, and both on alteration. Each entity gets the required-field check before the length
     * check, so a missing ementa is reported before an overlong descricao. Any other operation
     * value runs no checks.
     */
    @Override
    protected void validarCampos(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // A removal has only old state, so the checks run on entidadeVelha, which must
            // therefore be non-null for removals.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
              // On alteration the new entity is checked before the old one, so when both break a
              // rule the message concerns the new values; the old entity must also be non-null
              // here.
              validarNull(entidadeNova, true);
              validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Checks the entity's key against stored rows with the repository's existePK, and gives
     * removal, alteration and insertion different rules. A removal and an alteration share the
     * "não cadastrado" message, while an insertion uses "já cadastrado".
     */
    @Override
    protected void validarPrimaryKey(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // A removal fails if the old entity has no key or no stored row matches it; the ||
            // short-circuits, so existePK is never called with a null key.
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_ementa_discip.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.ementadiscip.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an alteration only a non-null key of the new entity is looked up; a null key
            // skips the lookup and passes this method.
            if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_ementa_discip.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.ementadiscip.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // An insertion is rejected only when its key is non-null and already stored; a null
            // key skips the lookup and passes here.
            if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_ementa_discip.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ementa_discip.cadastro.ementadiscip.ja.cadastrado"));
            }
        }
    }

    /**
     * Requires that a non-null disciplina exists in LY_DISCIPLINA before an insertion or
     * alteration, and does nothing for removals. On alteration entidadeVelha must be non-null,
     * because its disciplina is read for the unchanged-value test.
     */
    protected void validarForeignKeyFkLyEmentaDiscip(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

            // A null disciplina is not looked up; validarNull, not this method, decides whether
            // that is allowed.
            if (entidadeNova.getDisciplina() == null) return;

            // On alteration an unchanged disciplina skips the query, since it was accepted when
            // first stored. String.equals is case-sensitive, so changing "abc" to "ABC" counts as
            // a change and is queried.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) return;

            // SELECT DISTINCT 1 yields a row only when a matching disciplina exists; the value is
            // passed through the named parameter :disciplina rather than being concatenated into
            // the SQL.
            String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE "
                    +  " LY_DISCIPLINA.DISCIPLINA = :disciplina ";

            // The map is keyed by the placeholder name without its colon, which is how the query's
            // :disciplina is paired with its value.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("disciplina", entidadeNova.getDisciplina());

            // A query with no rows means there is no parent disciplina, and the operation is
            // refused.
            if (! this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // With an operation whose toString() is "ALTERACAO", the key becomes
                // lyceum.ly_ementa_discip.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.ementadiscip,
                // which getErrorMessage turns into its alteration sentence. Any toString() without
                // a branch makes the raw key the message.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ementa_discip.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.disciplina.associado.a.ementadiscip").toString()));
            }

        }

    }

    /**
     * Applies the same rules as the disciplina check to origem against LY_ORIGEM_EMENTA.ORIGEM. It
     * is skipped for removals, for a null origem and for an origem unchanged on alteration;
     * otherwise a missing row throws the origemementa message for the current operation.
     */
    protected void validarForeignKeyFkLyEmentaDiscipLyOrigemEmenta(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

            if (entidadeNova.getOrigem() == null) return;

            // entidadeVelha is read only on alteration, so insertions may pass a null old entity
            // through this method.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrigem().equals(entidadeVelha.getOrigem())) return;

            String query = " SELECT DISTINCT 1 FROM LY_ORIGEM_EMENTA WHERE "
                    +  " LY_ORIGEM_EMENTA.ORIGEM = :origem ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("origem", entidadeNova.getOrigem());

            if (! this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built as in the disciplina check, with the origemementa suffix;
                // insercao and alteracao are the two prefixes that reach a branch in
                // getErrorMessage.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ementa_discip.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.origemementa.associado.a.ementadiscip").toString()));
            }

        }

    }

    /**
     * Applies the same rules again to tipo against LY_TIPO_EMENTA.TIPO. A null or unchanged tipo
     * skips the query; a tipo with no matching row throws the tipoementa message for insertion or
     * alteration.
     */
    protected void validarForeignKeyFkLyEmentaDiscipLyTipoEmenta(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

            if (entidadeNova.getTipo() == null) return;

            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo().equals(entidadeVelha.getTipo())) return;

            String query = " SELECT DISTINCT 1 FROM LY_TIPO_EMENTA WHERE "
                    +  " LY_TIPO_EMENTA.TIPO = :tipo ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo", entidadeNova.getTipo());

            if (! this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // As with the other foreign-key checks, the operation's lower-cased toString()
                // selects between the insertion and alteration sentences for tipoementa.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ementa_discip.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipoementa.associado.a.ementadiscip").toString()));
            }

        }

    }

    /**
     * Runs the three parent-table checks in a fixed order: disciplina, origem, tipo. Each one
     * throws on failure, so only the first missing parent is reported and the later queries do not
     * run. A removal passes through all three without querying the database.
     */
    @Override
    protected void validarForeignKey(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova, OperacaoDAO operacao) {

        // Reordering these calls changes which message a user sees when more than one parent row
        // is missing.
        this.validarForeignKeyFkLyEmentaDiscip(entidadeVelha, entidadeNova, operacao);
        this.validarForeignKeyFkLyEmentaDiscipLyOrigemEmenta(entidadeVelha, entidadeNova, operacao);
        this.validarForeignKeyFkLyEmentaDiscipLyTipoEmenta(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Refuses removal of a row that LY_BIBLIOGRAFIA still references through the same ementa and
     * disciplina pair; insertions and alterations are not checked here.
     */
    protected void validarReferenceFkLyBibliografiaLyEmentaDiscip(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // Both columns must match, so a bibliografia row with the same ementa under another
            // disciplina does not block the removal.
            String query = " SELECT DISTINCT 1 FROM LY_BIBLIOGRAFIA WHERE "
                    +  " LY_BIBLIOGRAFIA.EMENTA = :ementa "
                    +  " AND  LY_BIBLIOGRAFIA.DISCIPLINA = :disciplina ";

            Map<String, Object> params = new HashMap<String, Object>();
            // Values come from the old entity because a removal has no new state; both were
            // required non-null by validarCampos for removals.
            params.put("ementa", entidadeVelha.getEmenta());
            params.put("disciplina", entidadeVelha.getDisciplina());

            // Here the test is inverted compared with the foreign-key checks: finding any row is
            // the failure.
            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // With REMOCAO the built key is
                // lyceum.ly_ementa_discip.cadastro.remocao.nao.permitida.existe.ementadiscip.associado.a.bibliografia,
                // one of the literals getErrorMessage knows.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ementa_discip.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.ementadiscip.associado.a.bibliografia").toString()));
            }

        }

    }

    /**
     * Refuses removal while LY_ITEM_EMENTA holds rows for the same disciplina and ementa pair,
     * mirroring the bibliografia check.
     */
    protected void validarReferenceFkLyItemEmentaLyEmentaDiscip(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // The columns are listed in the opposite order from the bibliografia query, which does
            // not matter because each value is bound by its placeholder name.
            String query = " SELECT DISTINCT 1 FROM LY_ITEM_EMENTA WHERE "
                    +  " LY_ITEM_EMENTA.DISCIPLINA = :disciplina "
                    +  " AND  LY_ITEM_EMENTA.EMENTA = :ementa ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("disciplina", entidadeVelha.getDisciplina());
            params.put("ementa", entidadeVelha.getEmenta());

            // Any matching item row blocks the removal and throws the itemementa message for the
            // current operation.
            if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ementa_discip.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.ementadiscip.associado.a.itemementa").toString()));
            }

        }

    }

    /**
     * Runs the bibliografia check before the item check, so when both child tables hold rows the
     * bibliografia message is the one reported. Both act only on REMOCAO.
     */
    @Override
    protected void validarReferencias(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova, OperacaoDAO operacao) {
        
        this.validarReferenceFkLyBibliografiaLyEmentaDiscip(entidadeVelha, entidadeNova, operacao);
        this.validarReferenceFkLyItemEmentaLyEmentaDiscip(entidadeVelha, entidadeNova, operacao);
        
    }

    /**
     * Calls a_APrI_LY_EMENTA_DISCIP with the entity's twenty columns as IN/OUT parameters, then
     * overwrites every field of the entity with what the procedure returns. It returns the
     * procedure's text from parameter 1. SQL errors are rethrown as TechneApplicationException.
     */
    @Override
    protected String executePrI(Ly_ementa_discip entidade) {

        // When existeEP finds no procedure of this name, the method returns null without preparing
        // a statement or touching the entity.
        if (!this.existeEP("a_APrI_LY_EMENTA_DISCIP")) {
            return null;
        }

        // The connection comes from the repository and is not closed here; only the
        // CallableStatement is released by try-with-resources, whether the block ends normally or
        // throws.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        // 21 placeholders: parameter 1 carries the procedure's message and 2 to 21 carry the
        // columns in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EMENTA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Parameter 1 starts as null and is registered as OUT below, so it serves only to
            // carry the procedure's message back.
            stmt.setString (1, null);
            stmt.setString(2, entidade.getEmenta());
            stmt.setString(3, entidade.getDisciplina());
            // documento is sent as raw bytes and registered as LONGVARBINARY, so the procedure can
            // hand back a different byte array, or null.
            stmt.setBytes(4, entidade.getDocumento());
            // The date is converted through getTime() to a java.sql.Timestamp. A null date is bound
            // as SQL NULL.
            stmt.setTimestamp(5, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
            // tamanho is sent as an exact BigDecimal built from its long value, for example 2048
            // becomes NUMERIC 2048; a null tamanho is bound as SQL NULL.
            stmt.setBigDecimal(7, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null);
            stmt.setString(8, entidade.getDescricao());
            stmt.setString(9, entidade.getTipo());
            stmt.setString(10, entidade.getOrigem());
            stmt.setString(11, entidade.getExtensao());
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // Registering parameters 2 to 21 after setting them makes them IN/OUT. Their SQL types
            // mirror the setters: VARCHAR for text, LONGVARBINARY for documento, TIMESTAMP for the
            // dates and NUMERIC for tamanho. Changing one column's type means changing its setter,
            // registration and getter together.
            stmt.registerOutParameter (1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (4, java.sql.Types.LONGVARBINARY);
            stmt.registerOutParameter (5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter (6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter (7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter (8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (21, java.sql.Types.VARCHAR);

            // After execute, every field is copied from the OUT values, even ones the procedure
            // left alone, so a value the procedure sets to NULL becomes null in the entity.
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setEmenta(stmt.getString(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setDocumento(stmt.getBytes(4));
            // The dates are stored back as java.sql.Timestamp instances, replacing whatever date
            // objects the entity held before the call.
            entidade.setDt_inicio(stmt.getTimestamp(5));
            entidade.setDt_fim(stmt.getTimestamp(6));
            // getObject is checked before getLong, so a tamanho that comes back null stays null.
            entidade.setTamanho(stmt.getObject(7) == null ? null : stmt.getLong(7));
            entidade.setDescricao(stmt.getString(8));
            entidade.setTipo(stmt.getString(9));
            entidade.setOrigem(stmt.getString(10));
            entidade.setExtensao(stmt.getString(11));
            entidade.setFl_field_01(stmt.getString(12));
            entidade.setFl_field_02(stmt.getString(13));
            entidade.setFl_field_03(stmt.getString(14));
            entidade.setFl_field_04(stmt.getString(15));
            entidade.setFl_field_05(stmt.getString(16));
            entidade.setFl_field_06(stmt.getString(17));
            entidade.setFl_field_07(stmt.getString(18));
            entidade.setFl_field_08(stmt.getString(19));
            entidade.setFl_field_09(stmt.getString(20));
            entidade.setFl_field_10(stmt.getString(21));

            // The message is returned unchanged; this method gives no meaning to null or empty
            // text and leaves that to its caller.
            return erro;

        } catch (SQLException e) {
            // Both branches wrap the driver's message in TechneApplicationException, so the error
            // code does not change what the caller receives. The statement has already been closed
            // by try-with-resources when this block runs.
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Makes the same 21-parameter call as executePrI to a_APoI_LY_EMENTA_DISCIP, but only
     * parameter 1 is registered as OUT. The procedure can return a message, but the entity is only
     * read and never changed.
     */
    @Override
    protected String executePoI(Ly_ementa_discip entidade) {

        // As in executePrI, an absent procedure yields null with no database call.
        if (!this.existeEP("a_APoI_LY_EMENTA_DISCIP")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EMENTA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString (1, null);
            stmt.setString(2, entidade.getEmenta());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setBytes(4, entidade.getDocumento());
            stmt.setTimestamp(5, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null);
            stmt.setString(8, entidade.getDescricao());
            stmt.setString(9, entidade.getTipo());
            stmt.setString(10, entidade.getOrigem());
            stmt.setString(11, entidade.getExtensao());
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // Parameters 2 to 21 stay input-only, so values the procedure changes in them are not
            // read back.
            stmt.registerOutParameter (1, java.sql.Types.VARCHAR);

            stmt.execute();
            // The message in parameter 1 is the only output used; it is returned as is.
            erro = stmt.getString(1);

            return erro;

        } catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Takes the new entity first but binds the old one first: parameters 2 to 21 carry
     * entidadeVelha and 22 to 41 carry entidadeNova, with parameter 1 for the message. Only 1 and
     * 22 to 41 are registered as OUT. The procedure can rewrite the new values, which are copied
     * into entidadeNova, while entidadeVelha is never modified.
     */
    @Override
    protected String executePrU(Ly_ementa_discip entidadeNova, Ly_ementa_discip entidadeVelha) {

        if (!this.existeEP("a_APrU_LY_EMENTA_DISCIP")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        // 41 placeholders: one message slot plus two blocks of twenty columns, each block in
        // getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EMENTA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString (1, null);
            // The old block starts at parameter 2, so a column's old value sits at position p and
            // its new value at p + 20; for example, old origem is 10 and new origem is 30.
            stmt.setString(2, entidadeVelha.getEmenta());
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setBytes(4, entidadeVelha.getDocumento());
            stmt.setTimestamp(5, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho().longValue()) : null);
            stmt.setString(8, entidadeVelha.getDescricao());
            stmt.setString(9, entidadeVelha.getTipo());
            stmt.setString(10, entidadeVelha.getOrigem());
            stmt.setString(11, entidadeVelha.getExtensao());
            stmt.setString(12, entidadeVelha.getFl_field_01());
            stmt.setString(13, entidadeVelha.getFl_field_02());
            stmt.setString(14, entidadeVelha.getFl_field_03());
            stmt.setString(15, entidadeVelha.getFl_field_04());
            stmt.setString(16, entidadeVelha.getFl_field_05());
            stmt.setString(17, entidadeVelha.getFl_field_06());
            stmt.setString(18, entidadeVelha.getFl_field_07());
            stmt.setString(19, entidadeVelha.getFl_field_08());
            stmt.setString(20, entidadeVelha.getFl_field_09());
            stmt.setString(21, entidadeVelha.getFl_field_10());
            // The new block starts at 22; these are the values the procedure may replace.
            stmt.setString(22, entidadeNova.getEmenta());
            stmt.setString(23, entidadeNova.getDisciplina());
            stmt.setBytes(24, entidadeNova.getDocumento());
            stmt.setTimestamp(25, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
            stmt.setTimestamp(26, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
            // The new tamanho is converted exactly as the old one, through longValue into a
            // BigDecimal, or SQL NULL when absent.
            stmt.setBigDecimal(27, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho().longValue()) : null);
            stmt.setString(28, entidadeNova.getDescricao());
            stmt.setString(29, entidadeNova.getTipo());
            stmt.setString(30, entidadeNova.getOrigem());
            stmt.setString(31, entidadeNova.getExtensao());
            stmt.setString(32, entidadeNova.getFl_field_01());
            stmt.setString(33, entidadeNova.getFl_field_02());
            stmt.setString(34, entidadeNova.getFl_field_03());
            stmt.setString(35, entidadeNova.getFl_field_04());
            stmt.setString(36, entidadeNova.getFl_field_05());
            stmt.setString(37, entidadeNova.getFl_field_06());
            stmt.setString(38, entidadeNova.getFl_field_07());
            stmt.setString(39, entidadeNova.getFl_field_08());
            stmt.setString(40, entidadeNova.getFl_field_09());
            stmt.setString(41, entidadeNova.getFl_field_10());

            // Parameters 2 to 21 are not registered, so the old block is input-only and its values
            // cannot come back.
            stmt.registerOutParameter (1, java.sql.Types.VARCHAR);
            // Registration of the new block uses the same type pattern as the single-entity calls,
            // shifted by 20: LONGVARBINARY at 24, TIMESTAMP at 25 and 26, NUMERIC at 27.
            stmt.registerOutParameter (22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (24, java.sql.Types.LONGVARBINARY);
            stmt.registerOutParameter (25, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter (26, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter (27, java.sql.Types.NUMERIC);
            stmt.registerOutParameter (28, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (29, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (32, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (33, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (34, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (35, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (36, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (37, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (38, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (39, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (40, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (41, java.sql.Types.VARCHAR);

            // After execute, all twenty new fields are overwritten from parameters 22 to 41, so
            // entidadeNova ends up holding exactly what the procedure returned.
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setEmenta(stmt.getString(22));
            entidadeNova.setDisciplina(stmt.getString(23));
            entidadeNova.setDocumento(stmt.getBytes(24));
            entidadeNova.setDt_inicio(stmt.getTimestamp(25));
            entidadeNova.setDt_fim(stmt.getTimestamp(26));
            // getObject is checked before getLong, so a tamanho that comes back null stays null.
            entidadeNova.setTamanho(stmt.getObject(27) == null ? null : stmt.getLong(27));
            entidadeNova.setDescricao(stmt.getString(28));
            entidadeNova.setTipo(stmt.getString(29));
            entidadeNova.setOrigem(stmt.getString(30));
            entidadeNova.setExtensao(stmt.getString(31));
            entidadeNova.setFl_field_01(stmt.getString(32));
            entidadeNova.setFl_field_02(stmt.getString(33));
            entidadeNova.setFl_field_03(stmt.getString(34));
            entidadeNova.setFl_field_04(stmt.getString(35));
            entidadeNova.setFl_field_05(stmt.getString(36));
            entidadeNova.setFl_field_06(stmt.getString(37));
            entidadeNova.setFl_field_07(stmt.getString(38));
            entidadeNova.setFl_field_08(stmt.getString(39));
            entidadeNova.setFl_field_09(stmt.getString(40));
            entidadeNova.setFl_field_10(stmt.getString(41));

            // Only the message is returned; the rewritten values reach the caller through
            // entidadeNova itself.
            return erro;

        } catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Binds the same 41 parameters as executePrU, old block then new block, to
     * a_APoU_LY_EMENTA_DISCIP, but registers only parameter 1 as OUT. Neither entity is changed,
     * and only the procedure's message is returned, or null when existeEP finds no procedure.
     */
    @Override
    protected String executePoU(Ly_ementa_discip entidadeNova, Ly_ementa_discip entidadeVelha) {

        if (!this.existeEP("a_APoU_LY_EMENTA_DISCIP")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        // Placeholder count and positions must match executePrU: a column's old value at p and its
        // new value at p + 20.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EMENTA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString (1, null);
            stmt.setString(2, entidadeVelha.getEmenta());
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setBytes(4, entidadeVelha.getDocumento());
            stmt.setTimestamp(5, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho().longValue()) : null);
            stmt.setString(8, entidadeVelha.getDescricao());
            stmt.setString(9, entidadeVelha.getTipo());
            stmt.setString(10, entidadeVelha.getOrigem());
            stmt.setString(11, entidadeVelha.getExtensao());
            stmt.setString(12, entidadeVelha.getFl_field_01());
            stmt.setString(13, entidadeVelha.getFl_field_02());
            stmt.setString(14, entidadeVelha.getFl_field_03());
            stmt.setString(15, entidadeVelha.getFl_field_04());
            stmt.setString(16, entidadeVelha.getFl_field_05());
            stmt.setString(17, entidadeVelha.getFl_field_06());
            stmt.setString(18, entidadeVelha.getFl_field_07());
            stmt.setString(19, entidadeVelha.getFl_field_08());
            stmt.setString(20, entidadeVelha.getFl_field_09());
            stmt.setString(21, entidadeVelha.getFl_field_10());
            stmt.setString(22, entidadeNova.getEmenta());
            stmt.setString(23, entidadeNova.getDisciplina());
            stmt.setBytes(24, entidadeNova.getDocumento());
            stmt.setTimestamp(25, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
            stmt.setTimestamp(26, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
            stmt.setBigDecimal(27, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho().longValue()) : null);
            stmt.setString(28, entidadeNova.getDescricao());
            stmt.setString(29, entidadeNova.getTipo());
            stmt.setString(30, entidadeNova.getOrigem());
            stmt.setString(31, entidadeNova.getExtensao());
            stmt.setString(32, entidadeNova.getFl_field_01());
            stmt.setString(33, entidadeNova.getFl_field_02());
            stmt.setString(34, entidadeNova.getFl_field_03());
            stmt.setString(35, entidadeNova.getFl_field_04());
            stmt.setString(36, entidadeNova.getFl_field_05());
            stmt.setString(37, entidadeNova.getFl_field_06());
            stmt.setString(38, entidadeNova.getFl_field_07());
            stmt.setString(39, entidadeNova.getFl_field_08());
            stmt.setString(40, entidadeNova.getFl_field_09());
            stmt.setString(41, entidadeNova.getFl_field_10());

            // With only parameter 1 registered, both column blocks are input-only for this
            // procedure.
            stmt.registerOutParameter (1, java.sql.Types.VARCHAR);

            stmt.execute();
            // The message is returned as is; any SQLException is wrapped as in the other execute
            // methods.
            erro = stmt.getString(1);

            return erro;

        } catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Mirrors executePrI for a_APrD_LY_EMENTA_DISCIP. It binds one entity to parameters 2 to 21 as
     * IN/OUT and copies all twenty values back after the call, so the entity held for the removal
     * reflects whatever the procedure returned. When existeEP finds no procedure it returns null.
     */
    @Override
    protected String executePrD(Ly_ementa_discip entidade) {

        if (!this.existeEP("a_APrD_LY_EMENTA_DISCIP")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        // Same 21-parameter shape as the insertion call: the message slot followed by the columns
        // in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EMENTA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString (1, null);
            stmt.setString(2, entidade.getEmenta());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setBytes(4, entidade.getDocumento());
            stmt.setTimestamp(5, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null);
            stmt.setString(8, entidade.getDescricao());
            stmt.setString(9, entidade.getTipo());
            stmt.setString(10, entidade.getOrigem());
            stmt.setString(11, entidade.getExtensao());
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // As in executePrI, registering 2 to 21 after setting them makes them IN/OUT, with
            // types that match each setter.
            stmt.registerOutParameter (1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (4, java.sql.Types.LONGVARBINARY);
            stmt.registerOutParameter (5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter (6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter (7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter (8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter (21, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // Every field is replaced from the OUT values, including ones the procedure did not
            // change, so a NULL returned for a column clears it in the entity.
            entidade.setEmenta(stmt.getString(2));
            entidade.setDisciplina(stmt.getString(3));
            entidade.setDocumento(stmt.getBytes(4));
            entidade.setDt_inicio(stmt.getTimestamp(5));
            entidade.setDt_fim(stmt.getTimestamp(6));
            // getObject is checked before getLong, so a tamanho that comes back null stays null.
            entidade.setTamanho(stmt.getObject(7) == null ? null : stmt.getLong(7));
            entidade.setDescricao(stmt.getString(8));
            entidade.setTipo(stmt.getString(9));
            entidade.setOrigem(stmt.getString(10));
            entidade.setExtensao(stmt.getString(11));
            entidade.setFl_field_01(stmt.getString(12));
            entidade.setFl_field_02(stmt.getString(13));
            entidade.setFl_field_03(stmt.getString(14));
            entidade.setFl_field_04(stmt.getString(15));
            entidade.setFl_field_05(stmt.getString(16));
            entidade.setFl_field_06(stmt.getString(17));
            entidade.setFl_field_07(stmt.getString(18));
            entidade.setFl_field_08(stmt.getString(19));
            entidade.setFl_field_09(stmt.getString(20));
            entidade.setFl_field_10(stmt.getString(21));

            // Returns the procedure's message; the copied-back values remain in the entity.
            return erro;

        } catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }
    
    /**
     * Mirrors executePoI for a_APoD_LY_EMENTA_DISCIP. It sends the entity's twenty columns as
     * input only and reads back just the message in parameter 1, so the entity is not modified. It
     * returns null when existeEP finds no procedure.
     */
    @Override
    protected String executePoD(Ly_ementa_discip entidade) {

        if (!this.existeEP("a_APoD_LY_EMENTA_DISCIP")) {
            return null;
        }

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";

        // The parameter layout is the same as executePrD, so the two removal procedures see the
        // columns at the same positions.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EMENTA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString (1, null);
            stmt.setString(2, entidade.getEmenta());
            stmt.setString(3, entidade.getDisciplina());
            stmt.setBytes(4, entidade.getDocumento());
            stmt.setTimestamp(5, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().longValue()) : null);
            stmt.setString(8, entidade.getDescricao());
            stmt.setString(9, entidade.getTipo());
            stmt.setString(10, entidade.getOrigem());
            stmt.setString(11, entidade.getExtensao());
            stmt.setString(12, entidade.getFl_field_01());
            stmt.setString(13, entidade.getFl_field_02());
            stmt.setString(14, entidade.getFl_field_03());
            stmt.setString(15, entidade.getFl_field_04());
            stmt.setString(16, entidade.getFl_field_05());
            stmt.setString(17, entidade.getFl_field_06());
            stmt.setString(18, entidade.getFl_field_07());
            stmt.setString(19, entidade.getFl_field_08());
            stmt.setString(20, entidade.getFl_field_09());
            stmt.setString(21, entidade.getFl_field_10());

            // Only parameter 1 is registered, so nothing the procedure does to parameters 2 to 21
            // reaches the entity.
            stmt.registerOutParameter (1, java.sql.Types.VARCHAR);

            stmt.execute();
            // The message text is returned unchanged for the caller to interpret.
            erro = stmt.getString(1);

            return erro;

        } catch (SQLException e) {
            // As in every execute method, any SQLException leaves as TechneApplicationException
            // carrying the driver's message, whatever its error code.
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

}
