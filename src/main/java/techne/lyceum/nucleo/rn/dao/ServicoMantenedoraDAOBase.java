/*
 * Describes the LY_MANTENEDORA table to the ServicoDAO framework and guards changes to it. It
 * supplies a column list with types and sizes, message lookup with built-in Portuguese defaults,
 * required-field and length checks, key-existence checks, dependent-row checks and calls to
 * optional database procedures. Every validation failure goes through getErrorMessage, so each
 * rule raises a LyceumException whose text comes from MensagemLyceum when that catalogue has an
 * entry and from a literal here otherwise. Each of the six execute overrides first asks existeEP
 * whether its procedure exists and returns null if it does not. Otherwise it binds the entity
 * fields in the same column order as getDefinicaoColunas, with parameter 1 reserved for a text
 * result that becomes the return value. The Pr procedures can write values back into the entity,
 * while the Po procedures only report that text.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_mantenedora;

/**
 * Abstract, so only a concrete subclass can be instantiated. The generic argument Ly_mantenedora
 * is the entity type that every override below receives, whether as one entity or as an old and
 * new pair.
 */
public abstract class ServicoMantenedoraDAOBase extends ServicoDAO<Ly_mantenedora> {

    /**
     * The same table name is embedded in the six procedure names used by the execute methods,
     * a_APrI_LY_MANTENEDORA and its siblings, so renaming the table means changing those strings
     * too.
     */
    public String getTabela() {
        return "LY_MANTENEDORA";
    }

    /**
     * Builds a new list on every call with one DataMap per column, 18 in all, each holding
     * nomeColuna, tipoColuna and tamanhoColuna. This order is the order the execute methods bind
     * procedure positions 2 to 19 and the order validarTamanhoCampos checks lengths. Adding or
     * moving a column therefore means changing all three places together. Each entry sits in its
     * own brace block so the local names stay scoped and cannot clash.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        {
        // MANTENEDORA has size 20, the same limit validarTamanhoCampos enforces. Its value is what
        // the dependent-row queries bind as :mantenedora, and it is one of the two fields
        // validarNull requires.
        DataMap mantenedora = new DataMap();
        mantenedora.put("nomeColuna", "MANTENEDORA");
            mantenedora.put("tipoColuna", "T_CODIGO");
            mantenedora.put("tamanhoColuna", 20);
        listaColunas.add(mantenedora);
        }

        {
        // NOME_COMP is the other field validarNull requires; its size of 100 matches the
        // 100-character length check.
        DataMap nome_comp = new DataMap();
        nome_comp.put("nomeColuna", "NOME_COMP");
            nome_comp.put("tipoColuna", "T_ALFALARGE");
            nome_comp.put("tamanhoColuna", 100);
        listaColunas.add(nome_comp);
        }

        {
        // NOME_ABREV, ENDERECO, END_COMPL, BAIRRO and PAIS all share type T_ALFAMEDIUM with size
        // 50, and each gets its own 50-character length check.
        DataMap nome_abrev = new DataMap();
        nome_abrev.put("nomeColuna", "NOME_ABREV");
            nome_abrev.put("tipoColuna", "T_ALFAMEDIUM");
            nome_abrev.put("tamanhoColuna", 50);
        listaColunas.add(nome_abrev);
        }

        {
        DataMap endereco = new DataMap();
        endereco.put("nomeColuna", "ENDERECO");
            endereco.put("tipoColuna", "T_ALFAMEDIUM");
            endereco.put("tamanhoColuna", 50);
        listaColunas.add(endereco);
        }

        {
        // END_NUM and CAIXA_POSTAL use T_ALFASMALL with size 15, matching their 15-character
        // checks.
        DataMap end_num = new DataMap();
        end_num.put("nomeColuna", "END_NUM");
            end_num.put("tipoColuna", "T_ALFASMALL");
            end_num.put("tamanhoColuna", 15);
        listaColunas.add(end_num);
        }

        {
        DataMap end_compl = new DataMap();
        end_compl.put("nomeColuna", "END_COMPL");
            end_compl.put("tipoColuna", "T_ALFAMEDIUM");
            end_compl.put("tamanhoColuna", 50);
        listaColunas.add(end_compl);
        }

        {
        DataMap bairro = new DataMap();
        bairro.put("nomeColuna", "BAIRRO");
            bairro.put("tipoColuna", "T_ALFAMEDIUM");
            bairro.put("tamanhoColuna", 50);
        listaColunas.add(bairro);
        }

        {
        // MUNICIPIO uses the same T_CODIGO type and size 20 as the key column, and its length
        // check uses 20 as well.
        DataMap municipio = new DataMap();
        municipio.put("nomeColuna", "MUNICIPIO");
            municipio.put("tipoColuna", "T_CODIGO");
            municipio.put("tamanhoColuna", 20);
        listaColunas.add(municipio);
        }

        {
        // CEP has its own type, T_CEP, and size 9. In validarTamanhoCampos a 9-character value
        // passes and a 10-character value raises the cep size message.
        DataMap cep = new DataMap();
        cep.put("nomeColuna", "CEP");
            cep.put("tipoColuna", "T_CEP");
            cep.put("tamanhoColuna", 9);
        listaColunas.add(cep);
        }

        {
        DataMap caixa_postal = new DataMap();
        caixa_postal.put("nomeColuna", "CAIXA_POSTAL");
            caixa_postal.put("tipoColuna", "T_ALFASMALL");
            caixa_postal.put("tamanhoColuna", 15);
        listaColunas.add(caixa_postal);
        }

        {
        // FONE and FAX share T_TELEFONE with size 30; their length checks both use 30.
        DataMap fone = new DataMap();
        fone.put("nomeColuna", "FONE");
            fone.put("tipoColuna", "T_TELEFONE");
            fone.put("tamanhoColuna", 30);
        listaColunas.add(fone);
        }

        {
        DataMap fax = new DataMap();
        fax.put("nomeColuna", "FAX");
            fax.put("tipoColuna", "T_TELEFONE");
            fax.put("tamanhoColuna", 30);
        listaColunas.add(fax);
        }

        {
        // CGC has its own type, T_CGC, and size 19. The check passes 19 characters and rejects 20.
        DataMap cgc = new DataMap();
        cgc.put("nomeColuna", "CGC");
            cgc.put("tipoColuna", "T_CGC");
            cgc.put("tamanhoColuna", 19);
        listaColunas.add(cgc);
        }

        {
        DataMap pais = new DataMap();
        pais.put("nomeColuna", "PAIS");
            pais.put("tipoColuna", "T_ALFAMEDIUM");
            pais.put("tamanhoColuna", 50);
        listaColunas.add(pais);
        }

        {
        // WEB_SITE and E_MAIL use T_ALFALARGE with size 100, the same as NOME_COMP.
        DataMap web_site = new DataMap();
        web_site.put("nomeColuna", "WEB_SITE");
            web_site.put("tipoColuna", "T_ALFALARGE");
            web_site.put("tamanhoColuna", 100);
        listaColunas.add(web_site);
        }

        {
        DataMap e_mail = new DataMap();
        e_mail.put("nomeColuna", "E_MAIL");
            e_mail.put("tipoColuna", "T_ALFALARGE");
            e_mail.put("tamanhoColuna", 100);
        listaColunas.add(e_mail);
        }

        {
        // INEP_MANTENEDORA is typed and sized like MANTENEDORA, T_CODIGO with 20, but validarNull
        // does not require it.
        DataMap inep_mantenedora = new DataMap();
        inep_mantenedora.put("nomeColuna", "INEP_MANTENEDORA");
            inep_mantenedora.put("tipoColuna", "T_CODIGO");
            inep_mantenedora.put("tamanhoColuna", 20);
        listaColunas.add(inep_mantenedora);
        }

        {
        // CCM is the only entry whose tipoColuna is the plain string varchar instead of a T_ name.
        // Any code that switches on tipoColuna values receives that exact string.
        DataMap ccm = new DataMap();
        ccm.put("nomeColuna", "CCM");
            ccm.put("tipoColuna", "varchar");
            ccm.put("tamanhoColuna", 20);
        listaColunas.add(ccm);
        }
        // The list is built fresh each time, so a caller that modifies the returned list does not
        // affect later calls.
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each key listed here, it asks MensagemLyceum for
     * that key. A lookup that returns the key itself is treated as having no catalogue entry, and
     * the literal Portuguese default is returned instead. Any key not listed falls through to the
     * end and is returned unchanged, so a mistyped key shows up as the raw key in the exception
     * text. chave must not be null, because the first test calls chave.equals on it.
     */
    public String getErrorMessage(String chave)  {

        /* Coluna Mantenedora */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.campo.mantenedora.nao.informado")){
            // Example: if the catalogue has no entry and hands the key back, the comparison is
            // false and the literal on the next line is used. If it returns other text, that text
            // is returned. MensagemLyceum.get is called a second time with the same key to produce
            // the return value.
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Campo mantenedora não informado.";
        }
        // Size keys follow the pattern tamanho.campo.<column>.nao.permitido. Each is raised only
        // by the matching branch of validarTamanhoCampos.
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.mantenedora.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo mantenedora não permitido.";
        }

        /* Coluna nome_comp */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.campo.nome_comp.nao.informado")){
            // Only mantenedora and nome_comp have a nao.informado key, matching the two fields
            // validarNull requires.
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Campo nome_comp não informado.";
        }
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.nome_comp.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo nome_comp não permitido.";
        }

        /* Coluna nome_abrev */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.nome_abrev.nao.permitido")){
            // From here on, each column has only a size key. A nao.informado key for these columns
            // is not listed, so it would fall through and come back as the raw key.
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo nome_abrev não permitido.";
        }

        /* Coluna endereco */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.endereco.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo endereco não permitido.";
        }

        /* Coluna end_num */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.end_num.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo end_num não permitido.";
        }

        /* Coluna end_compl */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.end_compl.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo end_compl não permitido.";
        }

        /* Coluna bairro */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.bairro.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo bairro não permitido.";
        }

        /* Coluna municipio */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.municipio.nao.permitido")){
            // The municipio size message is raised when the field exceeds 20 characters, the size
            // declared for MUNICIPIO.
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo municipio não permitido.";
        }

        /* Coluna cep */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.cep.nao.permitido")){
            // The cep size message corresponds to the 9-character limit, the smallest limit among
            // the columns.
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo cep não permitido.";
        }

        /* Coluna caixa_postal */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.caixa_postal.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo caixa_postal não permitido.";
        }

        /* Coluna fone */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.fone.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo fone não permitido.";
        }

        /* Coluna fax */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.fax.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo fax não permitido.";
        }

        /* Coluna cgc */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.cgc.nao.permitido")){
            // The cgc size message corresponds to the 19-character limit declared with type T_CGC.
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo cgc não permitido.";
        }

        /* Coluna pais */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.pais.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo pais não permitido.";
        }

        /* Coluna web_site */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.web_site.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo web_site não permitido.";
        }

        /* Coluna e_mail */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.e_mail.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo e_mail não permitido.";
        }

        /* Coluna inep_mantenedora */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.inep_mantenedora.nao.permitido")){
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo inep_mantenedora não permitido.";
        }

        /* Coluna ccm */
        if (chave.equals("lyceum.ly_mantenedora.cadastro.tamanho.campo.ccm.nao.permitido")){
            // The ccm size message is the last per-column entry; its 20-character limit is the
            // final check in validarTamanhoCampos.
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Tamanho do campo ccm não permitido.";
        }

        // These two key-existence messages are used by validarPrimaryKey. nao.cadastrado is for
        // removing or altering a key that is not stored; ja.cadastrado is for inserting a key that
        // already exists.
        if (chave.equals("lyceum.ly_mantenedora.cadastro.mantenedora.nao.cadastrado"))
        {
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Mantenedora não cadastrado.";
        }
        if (chave.equals("lyceum.ly_mantenedora.cadastro.mantenedora.ja.cadastrado"))
        {
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Mantenedora já cadastrado.";
        }

        // Dependent-row messages. The reference checks build these keys by inserting the
        // lower-cased operation text between cadastro. and .nao.permitida. The stored entries
        // therefore match only when that text reads remocao or alteracao; any other text produces
        // a key that is returned as is.
        if (chave.equals("lyceum.ly_mantenedora.cadastro.remocao.nao.permitida.existe.mantenedora.associado.a.depto"))
        {
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Remoção não permitida: existe Mantenedora associado a Depto.";
        }
        if (chave.equals("lyceum.ly_mantenedora.cadastro.alteracao.nao.permitida.existe.mantenedora.associado.a.depto"))
        {
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Alteração não permitida: existe Mantenedora associado a Depto.";
        }

        // This pair mirrors the department pair for rows in LY_INSTITUICAO that point at this
        // mantenedora.
        if (chave.equals("lyceum.ly_mantenedora.cadastro.remocao.nao.permitida.existe.mantenedora.associado.a.instituicao"))
        {
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Remoção não permitida: existe Mantenedora associado a Instituicao.";
        }
        if (chave.equals("lyceum.ly_mantenedora.cadastro.alteracao.nao.permitida.existe.mantenedora.associado.a.instituicao"))
        {
            if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
            else return "Alteração não permitida: existe Mantenedora associado a Instituicao.";
        }
        // A key matching none of the tests above is returned unchanged. Text that is not a key at
        // all also passes through intact.
        return chave;
    }

    /**
     * Requires the two mandatory fields, checking mantenedora before nome_comp and throwing on the
     * first one that Validacoes.ehNullOuVazio flags. If both are missing, only the mantenedora
     * message is reported. validarCampos passes false for validaIdentity on insertion and true on
     * removal and alteration.
     */
    protected void validarNull(Ly_mantenedora entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getMantenedora()))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.campo.mantenedora.nao.informado"));
        if (Validacoes.ehNullOuVazio(entidade.getNome_comp()))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.campo.nome_comp.nao.informado"));
    }

    /**
     * Checks each non-null string field against the size declared in getDefinicaoColunas, in
     * column order, and throws on the first field that is too long. Null fields are skipped here,
     * so absence is left to validarNull. The limits are strict greater-than tests: a 20-character
     * mantenedora passes and a 21-character one throws. Length is String.length, which counts
     * UTF-16 units, not bytes as the database may store them.
     */
    protected void validarTamanhoCampos(Ly_mantenedora entidade){
        // The null guard is required because calling length() on null would throw
        // NullPointerException instead of producing the size message.
        if (entidade.getMantenedora() != null){
            if (entidade.getMantenedora().length() > 20)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.mantenedora.nao.permitido"));
        }
        // A 100-character nome_comp passes; 101 characters raises the nome_comp size message.
        if (entidade.getNome_comp() != null){
            if (entidade.getNome_comp().length() > 100)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.nome_comp.nao.permitido"));
        }
        if (entidade.getNome_abrev() != null){
            if (entidade.getNome_abrev().length() > 50)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.nome_abrev.nao.permitido"));
        }
        if (entidade.getEndereco() != null){
            if (entidade.getEndereco().length() > 50)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.endereco.nao.permitido"));
        }
        if (entidade.getEnd_num() != null){
            if (entidade.getEnd_num().length() > 15)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.end_num.nao.permitido"));
        }
        if (entidade.getEnd_compl() != null){
            if (entidade.getEnd_compl().length() > 50)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.end_compl.nao.permitido"));
        }
        if (entidade.getBairro() != null){
            if (entidade.getBairro().length() > 50)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.bairro.nao.permitido"));
        }
        if (entidade.getMunicipio() != null){
            if (entidade.getMunicipio().length() > 20)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.municipio.nao.permitido"));
        }
        // Smallest limit in the table: a CEP of 9 characters is accepted and one of 10 is
        // rejected.
        if (entidade.getCep() != null){
            if (entidade.getCep().length() > 9)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.cep.nao.permitido"));
        }
        if (entidade.getCaixa_postal() != null){
            if (entidade.getCaixa_postal().length() > 15)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.caixa_postal.nao.permitido"));
        }
        if (entidade.getFone() != null){
            if (entidade.getFone().length() > 30)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.fone.nao.permitido"));
        }
        if (entidade.getFax() != null){
            if (entidade.getFax().length() > 30)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.fax.nao.permitido"));
        }
        // CGC allows up to 19 characters, matching tamanhoColuna 19.
        if (entidade.getCgc() != null){
            if (entidade.getCgc().length() > 19)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.cgc.nao.permitido"));
        }
        if (entidade.getPais() != null){
            if (entidade.getPais().length() > 50)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.pais.nao.permitido"));
        }
        if (entidade.getWeb_site() != null){
            if (entidade.getWeb_site().length() > 100)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.web_site.nao.permitido"));
        }
        if (entidade.getE_mail() != null){
            if (entidade.getE_mail().length() > 100)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.e_mail.nao.permitido"));
        }
        if (entidade.getInep_mantenedora() != null){
            if (entidade.getInep_mantenedora().length() > 20)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.inep_mantenedora.nao.permitido"));
        }
        // CCM is checked last. Because each check throws immediately, an entity with both an
        // oversized mantenedora and an oversized ccm reports only the mantenedora message.
        if (entidade.getCcm() != null){
            if (entidade.getCcm().length() > 20)
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.tamanho.campo.ccm.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to check by operation: the new state on insertion, the old state on
     * removal, and both on alteration. Any other OperacaoDAO value runs no checks. Each check
     * throws LyceumException, so the first failure stops everything after it.
     */
    @Override
    protected void validarCampos(Ly_mantenedora entidadeVelha, Ly_mantenedora entidadeNova, OperacaoDAO operacao) {
        if(operacao==OperacaoDAO.INSERCAO){
            this.validarNull(entidadeNova, false);
            this.validarTamanhoCampos(entidadeNova);
        }
        else if (operacao==OperacaoDAO.REMOCAO){
            // On removal only entidadeVelha is read, so entidadeNova is never dereferenced in this
            // branch.
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao==OperacaoDAO.ALTERACAO){
            // On alteration the new state is checked before the old, so invalid new data is
            // reported before any problem in the stored row.
            this.validarNull(entidadeNova, true);
            this.validarTamanhoCampos(entidadeNova);
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Uses the repository's existePK with Ly_mantenedora.class to enforce key rules for each
     * operation. An operation not matched by any branch passes without a lookup.
     */
    @Override
    protected void validarPrimaryKey(Ly_mantenedora entidadeVelha, Ly_mantenedora entidadeNova, OperacaoDAO operacao) {
        if(operacao==OperacaoDAO.REMOCAO){
            // Removal needs a key that is both non-null and stored. A null key short-circuits the
            // condition, so no repository query runs, and the nao.cadastrado message is raised.
            if(entidadeVelha.getPK()==null ||!this.getRepositorio().existePK(entidadeVelha.getPK(),Ly_mantenedora.class))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.mantenedora.nao.cadastrado"));
        }else if(operacao==OperacaoDAO.ALTERACAO){
            // Alteration tests only a non-null key, taken from entidadeNova, not entidadeVelha. A
            // null key skips the lookup and passes; a non-null key that is not stored raises
            // nao.cadastrado.
            if(entidadeNova.getPK()!=null && !this.getRepositorio().existePK(entidadeNova.getPK(),Ly_mantenedora.class))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.mantenedora.nao.cadastrado"));
        }else if (operacao==OperacaoDAO.INSERCAO){
            // Insertion rejects a non-null key that is already stored, raising ja.cadastrado. A
            // null key passes this check without a lookup.
            if(entidadeNova.getPK()!=null && this.getRepositorio().existePK(entidadeNova.getPK(),Ly_mantenedora.class))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro.mantenedora.ja.cadastrado"));
        }
    }

    /**
     * Blocks removal while any LY_DEPTO row has OUTRA_FACULDADE equal to the old entity's
     * mantenedora. The query uses a named :mantenedora placeholder that existeRegistroSql fills
     * from params. SELECT DISTINCT 1 only needs to show that at least one such row exists. Other
     * operations, alteration included, run no query here.
     */
    protected void validarReferenceFkLyDeptoLyOutraFac(Ly_mantenedora entidadeVelha, Ly_mantenedora entidadeNova, OperacaoDAO operacao) {
        if(operacao==OperacaoDAO.REMOCAO){
            String query = " SELECT DISTINCT 1 FROM LY_DEPTO WHERE " +
                    " LY_DEPTO.OUTRA_FACULDADE = :mantenedora ";
            Map<String,Object> params = new HashMap<String,Object>();
                // Binds the old entity, because on removal that is the row being deleted.
                params.put("mantenedora",entidadeVelha.getMantenedora());

            // The message key is assembled from operacao.toString().toLowerCase(). It matches the
            // remocao entry in getErrorMessage only if that text is remocao; otherwise
            // getErrorMessage returns the assembled key itself.
            if(this.getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.mantenedora.associado.a.depto"));

        }
    }

    /**
     * Same pattern as the department check, but against LY_INSTITUICAO.MANTENEDORA. It also runs
     * only on removal and binds the old entity's mantenedora.
     */
    protected void validarReferenceFkLyInstitLyMantenedora(Ly_mantenedora entidadeVelha, Ly_mantenedora entidadeNova, OperacaoDAO operacao) {
        if(operacao==OperacaoDAO.REMOCAO){
            String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE " +
                    " LY_INSTITUICAO.MANTENEDORA = :mantenedora ";
            Map<String,Object> params = new HashMap<String,Object>();
                params.put("mantenedora",entidadeVelha.getMantenedora());

            // The key is built the same way from the lower-cased operation text, ending in
            // associado.a.instituicao.
            if(this.getRepositorio().existeRegistroSql(query.toString(),params))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_mantenedora.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.mantenedora.associado.a.instituicao"));

        }
    }

    /**
     * Runs the department check before the institution check. Each throws on a hit, so a
     * mantenedora referenced from both tables reports only the department message.
     */
    @Override
    protected void validarReferencias(Ly_mantenedora entidadeVelha, Ly_mantenedora entidadeNova, OperacaoDAO operacao) {

        this.validarReferenceFkLyDeptoLyOutraFac(entidadeVelha, entidadeNova,operacao);

        this.validarReferenceFkLyInstitLyMantenedora(entidadeVelha, entidadeNova,operacao);

    }

    /**
     * Runs a_APrI_LY_MANTENEDORA if it exists and lets it rewrite the entity. All 19 positions are
     * INOUT: 1 for the result text, and 2 to 19 for the fields in getDefinicaoColunas order. After
     * execute, every field of entidade is overwritten with what the procedure left, and the text
     * from position 1 is returned. If existeEP reports no such procedure, nothing is bound and
     * null is returned.
     */
    @Override
    protected String executePrI(Ly_mantenedora entidade) {
        if (!this.existeEP("a_APrI_LY_MANTENEDORA"))
            return null;
        // The connection is obtained from the repository and is not closed here;
        // try-with-resources closes only the CallableStatement.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // JDBC call escape with 19 placeholders: one result slot plus one for each of the 18
        // columns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MANTENEDORA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                // Position 1 carries no input value. It is bound to null and registered as output
                // below so the procedure can write its result text there.
                stmt.setString(1, null);
                // The fields are offset by one from the column list: list index 0, MANTENEDORA,
                // binds to position 2, and index 17, CCM, binds to 19.
                stmt.setString(2, entidade.getMantenedora()!=null?entidade.getMantenedora():null);
                stmt.setString(3, entidade.getNome_comp()!=null?entidade.getNome_comp():null);
                stmt.setString(4, entidade.getNome_abrev()!=null?entidade.getNome_abrev():null);
                stmt.setString(5, entidade.getEndereco()!=null?entidade.getEndereco():null);
                stmt.setString(6, entidade.getEnd_num()!=null?entidade.getEnd_num():null);
                stmt.setString(7, entidade.getEnd_compl()!=null?entidade.getEnd_compl():null);
                stmt.setString(8, entidade.getBairro()!=null?entidade.getBairro():null);
                stmt.setString(9, entidade.getMunicipio()!=null?entidade.getMunicipio():null);
                stmt.setString(10, entidade.getCep()!=null?entidade.getCep():null);
                stmt.setString(11, entidade.getCaixa_postal()!=null?entidade.getCaixa_postal():null);
                stmt.setString(12, entidade.getFone()!=null?entidade.getFone():null);
                stmt.setString(13, entidade.getFax()!=null?entidade.getFax():null);
                stmt.setString(14, entidade.getCgc()!=null?entidade.getCgc():null);
                stmt.setString(15, entidade.getPais()!=null?entidade.getPais():null);
                stmt.setString(16, entidade.getWeb_site()!=null?entidade.getWeb_site():null);
                stmt.setString(17, entidade.getE_mail()!=null?entidade.getE_mail():null);
                stmt.setString(18, entidade.getInep_mantenedora()!=null?entidade.getInep_mantenedora():null);
                stmt.setString(19, entidade.getCcm()!=null?entidade.getCcm():null);
                
            // Every position is registered as VARCHAR output, which makes 2 to 19 INOUT so that
            // changed values can be read back after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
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
                
            stmt.execute();

            // Position 1 becomes the return value; it may be null if the procedure leaves it
            // unset. Positions 2 to 19 then replace the entity's fields, so a field the procedure
            // clears comes back as null on the caller's object.
            erro = stmt.getString(1);
            entidade.setMantenedora(stmt.getString(2));
            entidade.setNome_comp(stmt.getString(3));
            entidade.setNome_abrev(stmt.getString(4));
            entidade.setEndereco(stmt.getString(5));
            entidade.setEnd_num(stmt.getString(6));
            entidade.setEnd_compl(stmt.getString(7));
            entidade.setBairro(stmt.getString(8));
            entidade.setMunicipio(stmt.getString(9));
            entidade.setCep(stmt.getString(10));
            entidade.setCaixa_postal(stmt.getString(11));
            entidade.setFone(stmt.getString(12));
            entidade.setFax(stmt.getString(13));
            entidade.setCgc(stmt.getString(14));
            entidade.setPais(stmt.getString(15));
            entidade.setWeb_site(stmt.getString(16));
            entidade.setE_mail(stmt.getString(17));
            entidade.setInep_mantenedora(stmt.getString(18));
            entidade.setCcm(stmt.getString(19));
        } catch (SQLException e) {
            // Both branches throw TechneApplicationException carrying only the SQLException's
            // message, whatever the vendor error code. The original exception is not attached as a
            // cause.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Calls a_APoI_LY_MANTENEDORA with the same 19-position layout as executePrI, but only
     * position 1 is output. The entity is read and never changed here. The method returns the
     * result text from position 1, or null when existeEP finds no such procedure.
     */
    @Override
    protected String executePoI(Ly_mantenedora entidade) {
         if (!this.existeEP("a_APoI_LY_MANTENEDORA"))
            return null;
         Connection conn = this.getRepositorio().getConnection();
         String erro = "";

         // Same call escape and placeholder count as the insertion call in executePrI, so both
         // procedures must declare the same parameter list.
         try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MANTENEDORA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                stmt.setString(2, entidade.getMantenedora()!=null?entidade.getMantenedora():null);
                stmt.setString(3, entidade.getNome_comp()!=null?entidade.getNome_comp():null);
                stmt.setString(4, entidade.getNome_abrev()!=null?entidade.getNome_abrev():null);
                stmt.setString(5, entidade.getEndereco()!=null?entidade.getEndereco():null);
                stmt.setString(6, entidade.getEnd_num()!=null?entidade.getEnd_num():null);
                stmt.setString(7, entidade.getEnd_compl()!=null?entidade.getEnd_compl():null);
                stmt.setString(8, entidade.getBairro()!=null?entidade.getBairro():null);
                stmt.setString(9, entidade.getMunicipio()!=null?entidade.getMunicipio():null);
                stmt.setString(10, entidade.getCep()!=null?entidade.getCep():null);
                stmt.setString(11, entidade.getCaixa_postal()!=null?entidade.getCaixa_postal():null);
                stmt.setString(12, entidade.getFone()!=null?entidade.getFone():null);
                stmt.setString(13, entidade.getFax()!=null?entidade.getFax():null);
                stmt.setString(14, entidade.getCgc()!=null?entidade.getCgc():null);
                stmt.setString(15, entidade.getPais()!=null?entidade.getPais():null);
                stmt.setString(16, entidade.getWeb_site()!=null?entidade.getWeb_site():null);
                stmt.setString(17, entidade.getE_mail()!=null?entidade.getE_mail():null);
                stmt.setString(18, entidade.getInep_mantenedora()!=null?entidade.getInep_mantenedora():null);
                stmt.setString(19, entidade.getCcm()!=null?entidade.getCcm():null);
                
            // Positions 2 to 19 stay plain inputs, so nothing is copied back into the entity after
            // execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {
             // Any SQLException from the call becomes a TechneApplicationException with the same
             // message, so callers see one exception type.
             if (e.getErrorCode() > 50000)
                 throw new TechneApplicationException(e.getMessage());
             throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * The Java parameters are ordered (nova, velha), but the procedure receives the old row first.
     * Position 1 is the result text, 2 to 19 hold the old values and 20 to 37 the new values, each
     * block in getDefinicaoColunas order, for 37 placeholders in all. Example: the old nome_comp
     * goes to 3 and the new nome_comp to 21, an offset of 18.
     */
    @Override
    protected String executePrU(Ly_mantenedora entidadeNova, Ly_mantenedora entidadeVelha) {
        if (!this.existeEP("a_APrU_LY_MANTENEDORA"))
            return null;
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MANTENEDORA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                // Old values: list index i binds to position i plus 2, so MANTENEDORA is 2 and CCM
                // is 19.
                stmt.setString(2, entidadeVelha.getMantenedora() !=null?entidadeVelha.getMantenedora():null);
                stmt.setString(3, entidadeVelha.getNome_comp() !=null?entidadeVelha.getNome_comp():null);
                stmt.setString(4, entidadeVelha.getNome_abrev() !=null?entidadeVelha.getNome_abrev():null);
                stmt.setString(5, entidadeVelha.getEndereco() !=null?entidadeVelha.getEndereco():null);
                stmt.setString(6, entidadeVelha.getEnd_num() !=null?entidadeVelha.getEnd_num():null);
                stmt.setString(7, entidadeVelha.getEnd_compl() !=null?entidadeVelha.getEnd_compl():null);
                stmt.setString(8, entidadeVelha.getBairro() !=null?entidadeVelha.getBairro():null);
                stmt.setString(9, entidadeVelha.getMunicipio() !=null?entidadeVelha.getMunicipio():null);
                stmt.setString(10, entidadeVelha.getCep() !=null?entidadeVelha.getCep():null);
                stmt.setString(11, entidadeVelha.getCaixa_postal() !=null?entidadeVelha.getCaixa_postal():null);
                stmt.setString(12, entidadeVelha.getFone() !=null?entidadeVelha.getFone():null);
                stmt.setString(13, entidadeVelha.getFax() !=null?entidadeVelha.getFax():null);
                stmt.setString(14, entidadeVelha.getCgc() !=null?entidadeVelha.getCgc():null);
                stmt.setString(15, entidadeVelha.getPais() !=null?entidadeVelha.getPais():null);
                stmt.setString(16, entidadeVelha.getWeb_site() !=null?entidadeVelha.getWeb_site():null);
                stmt.setString(17, entidadeVelha.getE_mail() !=null?entidadeVelha.getE_mail():null);
                stmt.setString(18, entidadeVelha.getInep_mantenedora() !=null?entidadeVelha.getInep_mantenedora():null);
                stmt.setString(19, entidadeVelha.getCcm() !=null?entidadeVelha.getCcm():null);
                // New values start at 20: list index i binds to i plus 20, so MANTENEDORA is 20
                // and CCM, index 17, is 37.
                stmt.setString(20, entidadeNova.getMantenedora() !=null?entidadeNova.getMantenedora():null);
                stmt.setString(21, entidadeNova.getNome_comp() !=null?entidadeNova.getNome_comp():null);
                stmt.setString(22, entidadeNova.getNome_abrev() !=null?entidadeNova.getNome_abrev():null);
                stmt.setString(23, entidadeNova.getEndereco() !=null?entidadeNova.getEndereco():null);
                stmt.setString(24, entidadeNova.getEnd_num() !=null?entidadeNova.getEnd_num():null);
                stmt.setString(25, entidadeNova.getEnd_compl() !=null?entidadeNova.getEnd_compl():null);
                stmt.setString(26, entidadeNova.getBairro() !=null?entidadeNova.getBairro():null);
                stmt.setString(27, entidadeNova.getMunicipio() !=null?entidadeNova.getMunicipio():null);
                stmt.setString(28, entidadeNova.getCep() !=null?entidadeNova.getCep():null);
                stmt.setString(29, entidadeNova.getCaixa_postal() !=null?entidadeNova.getCaixa_postal():null);
                stmt.setString(30, entidadeNova.getFone() !=null?entidadeNova.getFone():null);
                stmt.setString(31, entidadeNova.getFax() !=null?entidadeNova.getFax():null);
                stmt.setString(32, entidadeNova.getCgc() !=null?entidadeNova.getCgc():null);
                stmt.setString(33, entidadeNova.getPais() !=null?entidadeNova.getPais():null);
                stmt.setString(34, entidadeNova.getWeb_site() !=null?entidadeNova.getWeb_site():null);
                stmt.setString(35, entidadeNova.getE_mail() !=null?entidadeNova.getE_mail():null);
                stmt.setString(36, entidadeNova.getInep_mantenedora() !=null?entidadeNova.getInep_mantenedora():null);
                stmt.setString(37, entidadeNova.getCcm() !=null?entidadeNova.getCcm():null);
                
                // Only 1 and 20 to 37 are outputs. The procedure can rewrite the new values, but
                // the old ones are input only and entidadeVelha is never changed.
                stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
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
                
            stmt.execute();

            erro = stmt.getString(1);
            // Copies positions 20 to 37 back into entidadeNova. Position n maps to list index n
            // minus 20; for example, 28 is index 8, CEP.
            entidadeNova.setMantenedora(stmt.getString(20));
            entidadeNova.setNome_comp(stmt.getString(21));
            entidadeNova.setNome_abrev(stmt.getString(22));
            entidadeNova.setEndereco(stmt.getString(23));
            entidadeNova.setEnd_num(stmt.getString(24));
            entidadeNova.setEnd_compl(stmt.getString(25));
            entidadeNova.setBairro(stmt.getString(26));
            entidadeNova.setMunicipio(stmt.getString(27));
            entidadeNova.setCep(stmt.getString(28));
            entidadeNova.setCaixa_postal(stmt.getString(29));
            entidadeNova.setFone(stmt.getString(30));
            entidadeNova.setFax(stmt.getString(31));
            entidadeNova.setCgc(stmt.getString(32));
            entidadeNova.setPais(stmt.getString(33));
            entidadeNova.setWeb_site(stmt.getString(34));
            entidadeNova.setE_mail(stmt.getString(35));
            entidadeNova.setInep_mantenedora(stmt.getString(36));
            entidadeNova.setCcm(stmt.getString(37));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Same 37-position layout as executePrU, old row then new row, but only the result text at
     * position 1 is output. Neither entity is modified, and null is returned when the procedure is
     * absent.
     */
    @Override
    protected String executePoU(Ly_mantenedora entidadeNova, Ly_mantenedora entidadeVelha) {
        if (!this.existeEP("a_APoU_LY_MANTENEDORA"))
            return null;
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
         // Placeholder count and order must match executePrU exactly, since both bind 1 to 37 the
         // same way.
         try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MANTENEDORA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                stmt.setString(2, entidadeVelha.getMantenedora() !=null?entidadeVelha.getMantenedora():null);
                stmt.setString(3, entidadeVelha.getNome_comp() !=null?entidadeVelha.getNome_comp():null);
                stmt.setString(4, entidadeVelha.getNome_abrev() !=null?entidadeVelha.getNome_abrev():null);
                stmt.setString(5, entidadeVelha.getEndereco() !=null?entidadeVelha.getEndereco():null);
                stmt.setString(6, entidadeVelha.getEnd_num() !=null?entidadeVelha.getEnd_num():null);
                stmt.setString(7, entidadeVelha.getEnd_compl() !=null?entidadeVelha.getEnd_compl():null);
                stmt.setString(8, entidadeVelha.getBairro() !=null?entidadeVelha.getBairro():null);
                stmt.setString(9, entidadeVelha.getMunicipio() !=null?entidadeVelha.getMunicipio():null);
                stmt.setString(10, entidadeVelha.getCep() !=null?entidadeVelha.getCep():null);
                stmt.setString(11, entidadeVelha.getCaixa_postal() !=null?entidadeVelha.getCaixa_postal():null);
                stmt.setString(12, entidadeVelha.getFone() !=null?entidadeVelha.getFone():null);
                stmt.setString(13, entidadeVelha.getFax() !=null?entidadeVelha.getFax():null);
                stmt.setString(14, entidadeVelha.getCgc() !=null?entidadeVelha.getCgc():null);
                stmt.setString(15, entidadeVelha.getPais() !=null?entidadeVelha.getPais():null);
                stmt.setString(16, entidadeVelha.getWeb_site() !=null?entidadeVelha.getWeb_site():null);
                stmt.setString(17, entidadeVelha.getE_mail() !=null?entidadeVelha.getE_mail():null);
                stmt.setString(18, entidadeVelha.getInep_mantenedora() !=null?entidadeVelha.getInep_mantenedora():null);
                stmt.setString(19, entidadeVelha.getCcm() !=null?entidadeVelha.getCcm():null);
                stmt.setString(20, entidadeNova.getMantenedora() !=null?entidadeNova.getMantenedora():null);
                stmt.setString(21, entidadeNova.getNome_comp() !=null?entidadeNova.getNome_comp():null);
                stmt.setString(22, entidadeNova.getNome_abrev() !=null?entidadeNova.getNome_abrev():null);
                stmt.setString(23, entidadeNova.getEndereco() !=null?entidadeNova.getEndereco():null);
                stmt.setString(24, entidadeNova.getEnd_num() !=null?entidadeNova.getEnd_num():null);
                stmt.setString(25, entidadeNova.getEnd_compl() !=null?entidadeNova.getEnd_compl():null);
                stmt.setString(26, entidadeNova.getBairro() !=null?entidadeNova.getBairro():null);
                stmt.setString(27, entidadeNova.getMunicipio() !=null?entidadeNova.getMunicipio():null);
                stmt.setString(28, entidadeNova.getCep() !=null?entidadeNova.getCep():null);
                stmt.setString(29, entidadeNova.getCaixa_postal() !=null?entidadeNova.getCaixa_postal():null);
                stmt.setString(30, entidadeNova.getFone() !=null?entidadeNova.getFone():null);
                stmt.setString(31, entidadeNova.getFax() !=null?entidadeNova.getFax():null);
                stmt.setString(32, entidadeNova.getCgc() !=null?entidadeNova.getCgc():null);
                stmt.setString(33, entidadeNova.getPais() !=null?entidadeNova.getPais():null);
                stmt.setString(34, entidadeNova.getWeb_site() !=null?entidadeNova.getWeb_site():null);
                stmt.setString(35, entidadeNova.getE_mail() !=null?entidadeNova.getE_mail():null);
                stmt.setString(36, entidadeNova.getInep_mantenedora() !=null?entidadeNova.getInep_mantenedora():null);
                stmt.setString(37, entidadeNova.getCcm() !=null?entidadeNova.getCcm():null);
                
                // No INOUT registration for 20 to 37 here, so changes made by this procedure do
                // not reach entidadeNova.
                stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

                stmt.execute();

                erro = stmt.getString(1);


        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;

    }

    /**
     * Runs a_APrD_LY_MANTENEDORA for a removal, bound from the single entity in the same
     * 19-position layout as executePrI. All positions are INOUT, so after execute the entity's
     * fields are replaced by whatever the procedure leaves in 2 to 19.
     */
    @Override
    protected String executePrD(Ly_mantenedora entidade) {
        if (!this.existeEP("a_APrD_LY_MANTENEDORA"))
            return null;
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MANTENEDORA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                stmt.setString(2, entidade.getMantenedora() !=null?entidade.getMantenedora():null);
                stmt.setString(3, entidade.getNome_comp() !=null?entidade.getNome_comp():null);
                stmt.setString(4, entidade.getNome_abrev() !=null?entidade.getNome_abrev():null);
                stmt.setString(5, entidade.getEndereco() !=null?entidade.getEndereco():null);
                stmt.setString(6, entidade.getEnd_num() !=null?entidade.getEnd_num():null);
                stmt.setString(7, entidade.getEnd_compl() !=null?entidade.getEnd_compl():null);
                stmt.setString(8, entidade.getBairro() !=null?entidade.getBairro():null);
                stmt.setString(9, entidade.getMunicipio() !=null?entidade.getMunicipio():null);
                stmt.setString(10, entidade.getCep() !=null?entidade.getCep():null);
                stmt.setString(11, entidade.getCaixa_postal() !=null?entidade.getCaixa_postal():null);
                stmt.setString(12, entidade.getFone() !=null?entidade.getFone():null);
                stmt.setString(13, entidade.getFax() !=null?entidade.getFax():null);
                stmt.setString(14, entidade.getCgc() !=null?entidade.getCgc():null);
                stmt.setString(15, entidade.getPais() !=null?entidade.getPais():null);
                stmt.setString(16, entidade.getWeb_site() !=null?entidade.getWeb_site():null);
                stmt.setString(17, entidade.getE_mail() !=null?entidade.getE_mail():null);
                stmt.setString(18, entidade.getInep_mantenedora() !=null?entidade.getInep_mantenedora():null);
                stmt.setString(19, entidade.getCcm() !=null?entidade.getCcm():null);
                
                // All 19 positions are registered as output so the procedure can rewrite the row's
                // values before they are copied back below.
                stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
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
                
                stmt.execute();

                // Position 1 is the return value. The field at list index i is read from position
                // i plus 2; for example, position 10 is index 8, CEP.
                erro = stmt.getString(1);
                entidade.setMantenedora(stmt.getString(2));
                entidade.setNome_comp(stmt.getString(3));
                entidade.setNome_abrev(stmt.getString(4));
                entidade.setEndereco(stmt.getString(5));
                entidade.setEnd_num(stmt.getString(6));
                entidade.setEnd_compl(stmt.getString(7));
                entidade.setBairro(stmt.getString(8));
                entidade.setMunicipio(stmt.getString(9));
                entidade.setCep(stmt.getString(10));
                entidade.setCaixa_postal(stmt.getString(11));
                entidade.setFone(stmt.getString(12));
                entidade.setFax(stmt.getString(13));
                entidade.setCgc(stmt.getString(14));
                entidade.setPais(stmt.getString(15));
                entidade.setWeb_site(stmt.getString(16));
                entidade.setE_mail(stmt.getString(17));
                entidade.setInep_mantenedora(stmt.getString(18));
                entidade.setCcm(stmt.getString(19));
               
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Calls a_APoD_LY_MANTENEDORA with the 19-position layout, with only position 1 as output. The
     * entity is left unchanged, and the method returns that text, or null when the procedure does
     * not exist.
     */
    @Override
    protected String executePoD(Ly_mantenedora entidade) {
        if (!this.existeEP("a_APoD_LY_MANTENEDORA"))
            return null;
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MANTENEDORA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

                stmt.setString(1, null);
                stmt.setString(2, entidade.getMantenedora() !=null?entidade.getMantenedora():null);
                stmt.setString(3, entidade.getNome_comp() !=null?entidade.getNome_comp():null);
                stmt.setString(4, entidade.getNome_abrev() !=null?entidade.getNome_abrev():null);
                stmt.setString(5, entidade.getEndereco() !=null?entidade.getEndereco():null);
                stmt.setString(6, entidade.getEnd_num() !=null?entidade.getEnd_num():null);
                stmt.setString(7, entidade.getEnd_compl() !=null?entidade.getEnd_compl():null);
                stmt.setString(8, entidade.getBairro() !=null?entidade.getBairro():null);
                stmt.setString(9, entidade.getMunicipio() !=null?entidade.getMunicipio():null);
                stmt.setString(10, entidade.getCep() !=null?entidade.getCep():null);
                stmt.setString(11, entidade.getCaixa_postal() !=null?entidade.getCaixa_postal():null);
                stmt.setString(12, entidade.getFone() !=null?entidade.getFone():null);
                stmt.setString(13, entidade.getFax() !=null?entidade.getFax():null);
                stmt.setString(14, entidade.getCgc() !=null?entidade.getCgc():null);
                stmt.setString(15, entidade.getPais() !=null?entidade.getPais():null);
                stmt.setString(16, entidade.getWeb_site() !=null?entidade.getWeb_site():null);
                stmt.setString(17, entidade.getE_mail() !=null?entidade.getE_mail():null);
                stmt.setString(18, entidade.getInep_mantenedora() !=null?entidade.getInep_mantenedora():null);
                stmt.setString(19, entidade.getCcm() !=null?entidade.getCcm():null);
                
                stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

                stmt.execute();

                erro = stmt.getString(1);

        } catch (SQLException e) {
            // As in the other calls, any SQLException is rethrown as TechneApplicationException
            // with only its message, regardless of error code.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    }
