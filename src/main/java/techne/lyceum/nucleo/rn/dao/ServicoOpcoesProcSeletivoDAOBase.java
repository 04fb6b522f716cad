/*
 * Validates and persists rows of LY_OPCOES_PROC_SELETIVO for the generic ServicoDAO. It describes
 * the table's fifteen columns and, per operation, checks required fields, value lengths, the
 * primary key, the unique key (CANDIDATO, OFERTA_DE_CURSO, ORDEM) and two foreign keys. Each check
 * throws LyceumException with text from getErrorMessage, which prefers a MensagemLyceum entry and
 * falls back on a built-in Portuguese default. The six execute hooks each call an optional stored
 * procedure, returning null when existeEP says it is absent. They bind an error-text slot followed
 * by the columns in a fixed order; executePrI, executePrU and executePrD copy the procedure's
 * outputs back into the entity, while the other three read only the error text.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_proc_seletivo;

/**
 * Every override here works on Ly_opcoes_proc_seletivo entities: insertions are checked on
 * entidadeNova, removals on entidadeVelha, and alterations compare the two.
 */
public abstract class ServicoOpcoesProcSeletivoDAOBase extends ServicoDAO<Ly_opcoes_proc_seletivo> {

    /**
     * The unique-key query below spells out the same table name literally, so both must change
     * together if the table is renamed.
     */
    public String getTabela() {
        return "LY_OPCOES_PROC_SELETIVO";
    }

    /**
     * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
     * and tamanhoColuna. The 15 entries follow the same order as stored-procedure parameters 2 to
     * 16 below. The sizes (10, 10, 20, 20, 3, 2000) are the limits validarTamanhoCampos enforces,
     * so a column change has to be made in all three places.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // Numeric key column; validarNull requires it for removals and alterations but not for
        // insertions.
        DataMap id_opcoes_p_seletivo = new DataMap();
        id_opcoes_p_seletivo.put("nomeColuna", "ID_OPCOES_P_SELETIVO");
        id_opcoes_p_seletivo.put("tipoColuna", "T_NUMERO");
        id_opcoes_p_seletivo.put("tamanhoColuna", 10);
        listaColunas.add(id_opcoes_p_seletivo);

        // OFERTA_DE_CURSO is numeric with size 10 and must exist in LY_OFERTA_CURSO, as checked by
        // validarForeignKeyFkOpcoesPseletOfertacurso.
        DataMap oferta_de_curso = new DataMap();
        oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
        oferta_de_curso.put("tipoColuna", "T_NUMERO");
        oferta_de_curso.put("tamanhoColuna", 10);
        listaColunas.add(oferta_de_curso);

        // CONCURSO is a 20-character code whose existence is only checked together with CANDIDATO,
        // against LY_CANDIDATO.
        DataMap concurso = new DataMap();
        concurso.put("nomeColuna", "CONCURSO");
        concurso.put("tipoColuna", "T_CODIGO");
        concurso.put("tamanhoColuna", 20);
        listaColunas.add(concurso);

        DataMap candidato = new DataMap();
        candidato.put("nomeColuna", "CANDIDATO");
        candidato.put("tipoColuna", "T_CODIGO");
        candidato.put("tamanhoColuna", 20);
        listaColunas.add(candidato);

        // ORDEM has size 3, meaning at most three characters of its decimal text: 999 passes and
        // 1000 fails.
        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
        ordem.put("tamanhoColuna", 3);
        listaColunas.add(ordem);

        // FL_FIELD_01 to FL_FIELD_10 are identical optional text columns of up to 2000 characters;
        // validarNull never requires any of them.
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

        // Each call returns a freshly built list, so a caller that modifies it affects no other
        // caller.
        return listaColunas;
    }

    /**
     * Resolves a message key to user text. For a listed key it asks MensagemLyceum, and a result
     * equal to the key itself counts as a miss, so a configured text wins and the hard-coded
     * Portuguese text is the fallback. A key not listed here is returned unchanged, so a mistyped
     * key reaches the user as the raw key instead of failing. A null chave throws
     * NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
        if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.id_opcoes_p_seletivo.nao.informado")) {
            // For example, if MensagemLyceum.get returns a configured sentence, that sentence is
            // returned; if it returns the key itself, the default text below is used.
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            // Default texts name the column in lower case, just as it appears in the key.
            return "Campo id_opcoes_p_seletivo não informado.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.id_opcoes_p_seletivo.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo id_opcoes_p_seletivo não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.oferta_de_curso.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo oferta_de_curso não informado.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo oferta_de_curso não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.concurso.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo concurso não informado.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.concurso.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo concurso não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.candidato.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo candidato não informado.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.candidato.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo candidato não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.ordem.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Campo ordem não informado.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo ordem não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_01 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_02 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_03 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_04 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_05 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_06 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_07 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_08 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_09 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Tamanho do campo fl_field_10 não permitido.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.opcoesprocseletivo.nao.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "OpcoesProcSeletivo não cadastrado.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.opcoesprocseletivo.ja.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "OpcoesProcSeletivo já cadastrado.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.opcoesprocseletivo.ukofertacandidatoordem.ja.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: CANDIDATO,OFERTA_DE_CURSO,ORDEM";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.opcoesprocseletivo")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe Candidato associado a OpcoesProcSeletivo.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.opcoesprocseletivo")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe Candidato associado a OpcoesProcSeletivo.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.opcoesprocseletivo")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Inserção não permitida: não existe OfertaCurso associado a OpcoesProcSeletivo.";
        }
        else if(chave.equals("lyceum.ly_opcoes_proc_seletivo.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.opcoesprocseletivo")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }

            return "Alteração não permitida: não existe OfertaCurso associado a OpcoesProcSeletivo.";
        }
        else
            return chave;
    }

    /**
     * Throws on the first value Validacoes.ehNullOuVazio reports as missing, in the order id,
     * oferta_de_curso, concurso, candidato, ordem, so each call reports at most one missing field.
     * Passing false for validaIdentity lets an entity without an id pass, which is how
     * validarCampos checks insertions.
     */
    protected void validarNull(Ly_opcoes_proc_seletivo entidade, boolean validaIdentity) {
        // With validaIdentity false this condition can never hold, so an insert with a null id
        // goes straight on to the oferta_de_curso check.
        if(Validacoes.ehNullOuVazio(entidade.getId_opcoes_p_seletivo()) && validaIdentity) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.id_opcoes_p_seletivo.nao.informado"));
        }

        // From here on the fields are required in every operation, while the FL_FIELD columns stay
        // optional.
        if(Validacoes.ehNullOuVazio(entidade.getOferta_de_curso())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.oferta_de_curso.nao.informado"));
        }

        if(Validacoes.ehNullOuVazio(entidade.getConcurso())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.concurso.nao.informado"));
        }

        if(Validacoes.ehNullOuVazio(entidade.getCandidato())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.candidato.nao.informado"));
        }

        if(Validacoes.ehNullOuVazio(entidade.getOrdem())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.campo.ordem.nao.informado"));
        }

    }

    /**
     * Compares the length of each value's text with the column size from getDefinicaoColunas.
     * Numbers are measured through toString, so a minus sign counts: an id of 9999999999 (10
     * characters) passes, 10000000000 (11) fails, and -999999999 (10) passes. Null values are
     * skipped, so this method never rejects a missing field; that is left to validarNull.
     */
    protected void validarTamanhoCampos(Ly_opcoes_proc_seletivo entidade) {
        if(entidade.getId_opcoes_p_seletivo() != null
                && entidade.getId_opcoes_p_seletivo().toString() != null
                && entidade.getId_opcoes_p_seletivo().toString().length() > 10 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.id_opcoes_p_seletivo.nao.permitido"));
        }

        if(entidade.getOferta_de_curso() != null      && entidade.getOferta_de_curso().toString() != null
                && entidade.getOferta_de_curso().toString().length() > 10 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
        }

        // Strings are measured with length(), counting UTF-16 chars, so a 21-character concurso
        // fails the limit of 20.
        if(entidade.getConcurso() != null      && entidade.getConcurso() != null
                && entidade.getConcurso().length() > 20 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.concurso.nao.permitido"));
        }

        if(entidade.getCandidato() != null      && entidade.getCandidato() != null
                && entidade.getCandidato().length() > 20 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.candidato.nao.permitido"));
        }

        // The three-character limit accepts 999 and -99 and rejects 1000 and -100.
        if(entidade.getOrdem() != null
                && entidade.getOrdem().toString() != null
                && entidade.getOrdem().toString().length() > 3 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.ordem.nao.permitido"));
        }

        // Each FL_FIELD accepts up to 2000 characters; a 2001-character value throws that field's
        // own size message.
        if(entidade.getFl_field_01() != null      && entidade.getFl_field_01() != null
                && entidade.getFl_field_01().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }

        if(entidade.getFl_field_02() != null      && entidade.getFl_field_02() != null
                && entidade.getFl_field_02().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }

        if(entidade.getFl_field_03() != null      && entidade.getFl_field_03() != null
                && entidade.getFl_field_03().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }

        if(entidade.getFl_field_04() != null      && entidade.getFl_field_04() != null
                && entidade.getFl_field_04().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }

        if(entidade.getFl_field_05() != null      && entidade.getFl_field_05() != null
                && entidade.getFl_field_05().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }

        if(entidade.getFl_field_06() != null      && entidade.getFl_field_06() != null
                && entidade.getFl_field_06().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }

        if(entidade.getFl_field_07() != null      && entidade.getFl_field_07() != null
                && entidade.getFl_field_07().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }

        if(entidade.getFl_field_08() != null      && entidade.getFl_field_08() != null
                && entidade.getFl_field_08().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }

        if(entidade.getFl_field_09() != null      && entidade.getFl_field_09() != null
                && entidade.getFl_field_09().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }

        if(entidade.getFl_field_10() != null      && entidade.getFl_field_10() != null
                && entidade.getFl_field_10().length() > 2000 ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }

    }

    /**
     * Chooses which entity to check for each operation. Insertions check the new entity without
     * requiring an id, and removals check the old entity with the id required. Alterations check
     * the new entity first and then the old one, so an error in the requested values is reported
     * before one in the stored values. Any other operation value falls through without checks.
     */
    @Override
    protected void validarCampos(Ly_opcoes_proc_seletivo entidadeVelha, Ly_opcoes_proc_seletivo entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);

            validarTamanhoCampos(entidadeNova);
        }
        else if(operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);

            validarTamanhoCampos(entidadeVelha);
        }
        else if(operacao == OperacaoDAO.ALTERACAO) {
            // Unlike an insertion, an alteration requires the id on both the new and the old
            // entity.
            validarNull(entidadeNova, true);

            validarTamanhoCampos(entidadeNova);

            validarNull(entidadeVelha, true);

            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Insertions are not checked here. A removal fails when the old entity has no PK, or when the
     * repository finds no row for it. An alteration fails only when the new entity has a PK the
     * repository cannot find, so a new entity with a null PK passes this check.
     */
    @Override
    protected void validarPrimaryKey(Ly_opcoes_proc_seletivo entidadeVelha, Ly_opcoes_proc_seletivo entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.REMOCAO) {
            if(entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_proc_seletivo.class)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.opcoesprocseletivo.nao.cadastrado"));
            }
        }
        else if(operacao == OperacaoDAO.ALTERACAO) {
            if(entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_proc_seletivo.class)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.opcoesprocseletivo.nao.cadastrado"));
            }
        }
    }

    /**
     * Enforces uniqueness of (CANDIDATO, OFERTA_DE_CURSO, ORDEM) for insertions and alterations;
     * removals pass untouched.
     */
    protected void validarUniqueKeyUkOfertaCandidatoOrdem(Ly_opcoes_proc_seletivo entidadeVelha, Ly_opcoes_proc_seletivo entidadeNova, OperacaoDAO operacao) {
        // An alteration that keeps all three key values returns before querying, since the row
        // would otherwise match its own stored values and be reported as a duplicate. Candidato is
        // compared ignoring case, while oferta and ordem use equals. For example, old 'abc' and
        // new 'ABC' with the same oferta and ordem skip the query, but changing ordem from 1 to 2
        // runs it. Two nulls count as unchanged.
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // VERIFICAR SE FOI ALTERADA ALGUMA CHAVE ÚNICA
            if(operacao == OperacaoDAO.ALTERACAO
                    && (((entidadeVelha.getCandidato() == null && entidadeNova.getCandidato() == null)
                            || ((entidadeVelha.getCandidato() != null && entidadeVelha.getCandidato().equalsIgnoreCase(entidadeNova.getCandidato()))))
                            && ((entidadeVelha.getOferta_de_curso() == null && entidadeNova.getOferta_de_curso() == null)
                                    || ((entidadeVelha.getOferta_de_curso() != null && entidadeVelha.getOferta_de_curso().equals(entidadeNova.getOferta_de_curso()))))
                                    && ((entidadeVelha.getOrdem() == null && entidadeNova.getOrdem() == null)
                                            || ((entidadeVelha.getOrdem() != null && entidadeVelha.getOrdem().equals(entidadeNova.getOrdem())))))) return;

            // The query only asks whether any matching row exists. Its parameters come from
            // entidadeNova, because the requested values are what might collide.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1");
            query.append(" FROM LY_OPCOES_PROC_SELETIVO");
            query.append(" WHERE  CANDIDATO = :candidato ");
            query.append(" AND  OFERTA_DE_CURSO = :oferta_de_curso ");
            query.append(" AND  ORDEM = :ordem ");


            Map<String, Object> params = new HashMap<String, Object>();

            params.put("candidato",entidadeNova.getCandidato());

            params.put("oferta_de_curso",entidadeNova.getOferta_de_curso());

            params.put("ordem",entidadeNova.getOrdem());

            // existeRegistroSql is true when the query returns at least one row, and that alone
            // refuses the operation.
            if(this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro.opcoesprocseletivo.ukofertacandidatoordem.ja.cadastrado"));
            }
        }
    }

    /**
     * The table has one unique key, so this method only delegates; any further unique-key method
     * would also be called from here.
     */
    @Override
    protected void validarUniqueKey(Ly_opcoes_proc_seletivo entidadeVelha, Ly_opcoes_proc_seletivo entidadeNova, OperacaoDAO operacao) {
        this.validarUniqueKeyUkOfertaCandidatoOrdem(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Checks that the pair (concurso, candidato) exists in LY_CANDIDATO for insertions and
     * alterations. If either value is null the check is skipped and the null is left to
     * validarNull. An alteration that keeps both values also skips the query; this uses
     * case-sensitive equals, unlike the unique-key check.
     */
    protected void validarForeignKeyFkOpcoesPseletCandidato(Ly_opcoes_proc_seletivo entidadeVelha, Ly_opcoes_proc_seletivo entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if(entidadeNova.getConcurso() == null || entidadeNova.getCandidato() == null) {
                return;
            }
            else if(operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())
                    && entidadeNova.getCandidato().equals(entidadeVelha.getCandidato()))  {
                return;
            }

            // Both columns must match, so a candidato that exists only under another concurso
            // fails.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1");
            query.append(" FROM LY_CANDIDATO");
            query.append(" WHERE  LY_CANDIDATO.CONCURSO = :concurso ");
            query.append(" AND  LY_CANDIDATO.CANDIDATO = :candidato ");


            Map<String, Object> params = new HashMap<String, Object>();

            params.put("concurso",entidadeNova.getConcurso());


            params.put("candidato",entidadeNova.getCandidato());


            // With no matching row the operation is refused. The key's middle segment is the
            // lower-cased operation text, so it resolves to a default text only for the insertion
            // and alteration keys listed in getErrorMessage.
            if(!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.candidato.associado.a.opcoesprocseletivo"));
            }
        }
    }
    /**
     * Same pattern for OFERTA_DE_CURSO against LY_OFERTA_CURSO. A null value skips the check, an
     * unchanged value on alteration skips it, and otherwise a missing offer refuses the operation.
     */
    protected void validarForeignKeyFkOpcoesPseletOfertacurso(Ly_opcoes_proc_seletivo entidadeVelha, Ly_opcoes_proc_seletivo entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if(entidadeNova.getOferta_de_curso() == null) {
                return;
            }
            else if(operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso()))  {
                return;
            }

            // Only the offer column is matched, as the key has a single column.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1");
            query.append(" FROM LY_OFERTA_CURSO");
            query.append(" WHERE  LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ");


            Map<String, Object> params = new HashMap<String, Object>();

            params.put("oferta_de_curso",entidadeNova.getOferta_de_curso());


            if(!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_proc_seletivo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.ofertacurso.associado.a.opcoesprocseletivo"));
            }
        }
    }

    /**
     * The candidate check runs before the offer check, so when both fail the candidate message is
     * the one thrown.
     */
    @Override
    protected void validarForeignKey(Ly_opcoes_proc_seletivo entidadeVelha, Ly_opcoes_proc_seletivo entidadeNova, OperacaoDAO operacao) {

        this.validarForeignKeyFkOpcoesPseletCandidato(entidadeVelha, entidadeNova, operacao);

        this.validarForeignKeyFkOpcoesPseletOfertacurso(entidadeVelha, entidadeNova, operacao);

    }

	/**
	 * Calls a_APrI_LY_OPCOES_PROC_SELETIVO with the entity being inserted and copies every
	 * returned column back into it, so the procedure can rewrite any value. Returns null when
	 * existeEP reports the procedure absent; otherwise returns the text the procedure left in
	 * parameter 1.
	 */
	@Override
	protected String executePrI(Ly_opcoes_proc_seletivo entidade) {
		
		// existeEP is consulted on every call, and without the procedure the hook touches neither
		// the database nor the entity.
		if (existeEP("a_APrI_LY_OPCOES_PROC_SELETIVO") == false) {
			return null;
		}
		
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";

		// Sixteen placeholders: position 1 is the error text and positions 2 to 16 are the columns
		// in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_PROC_SELETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			// Parameter 1 goes in as SQL NULL; after execute it holds the procedure's error text,
			// which becomes the return value.
			stmt.setString(1,null);
			
			// Numeric columns are sent as a BigDecimal built from longValue, which is exact for
			// any long; a null value stays SQL NULL.
			stmt.setBigDecimal(2,entidade.getId_opcoes_p_seletivo() != null ? new BigDecimal(entidade.getId_opcoes_p_seletivo().longValue()) : null);
			
			stmt.setBigDecimal(3,entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
			
			stmt.setString(4,entidade.getConcurso());
			
			stmt.setString(5,entidade.getCandidato());
			
			// ordem passes through shortValue before conversion, matching the getShort used to
			// read it back.
			stmt.setBigDecimal(6,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			
			stmt.setString(7,entidade.getFl_field_01());
			
			stmt.setString(8,entidade.getFl_field_02());
			
			stmt.setString(9,entidade.getFl_field_03());
			
			stmt.setString(10,entidade.getFl_field_04());
			
			stmt.setString(11,entidade.getFl_field_05());
			
			stmt.setString(12,entidade.getFl_field_06());
			
			stmt.setString(13,entidade.getFl_field_07());
			
			stmt.setString(14,entidade.getFl_field_08());
			
			stmt.setString(15,entidade.getFl_field_09());
			
			stmt.setString(16,entidade.getFl_field_10());


			// Every parameter is also registered as an output, NUMERIC for the three number
			// columns and VARCHAR elsewhere, so the reads below reflect whatever the procedure
			// left.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
			

			stmt.execute();
			
			// These reads happen only after a successful execute. If execute throws, control jumps
			// to the catch and the entity keeps its original values.
			erro = stmt.getString(1);

			
			// JDBC getLong and getShort return 0 for SQL NULL, so a numeric column the procedure
			// leaves null comes back as 0, not null. For example, an insert with a null id returns
			// with id 0 unless the procedure sets one.
			entidade.setId_opcoes_p_seletivo(stmt.getLong(2));
			
			entidade.setOferta_de_curso(stmt.getLong(3));
			
			entidade.setConcurso(stmt.getString(4));
			
			entidade.setCandidato(stmt.getString(5));
			
			entidade.setOrdem(stmt.getShort(6));
			
			entidade.setFl_field_01(stmt.getString(7));
			
			entidade.setFl_field_02(stmt.getString(8));
			
			entidade.setFl_field_03(stmt.getString(9));
			
			entidade.setFl_field_04(stmt.getString(10));
			
			entidade.setFl_field_05(stmt.getString(11));
			
			entidade.setFl_field_06(stmt.getString(12));
			
			entidade.setFl_field_07(stmt.getString(13));
			
			entidade.setFl_field_08(stmt.getString(14));
			
			entidade.setFl_field_09(stmt.getString(15));
			
			entidade.setFl_field_10(stmt.getString(16));
			
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying only the driver's message.
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		// A null result means either that the procedure is absent or that it left parameter 1
		// NULL; the value alone cannot tell these apart.
		return erro;
	
	}

	/**
	 * Same call shape as executePrI, for a_APoI_LY_OPCOES_PROC_SELETIVO, but the entity is only
	 * passed in and never updated. Returns the procedure's error text, or null when the procedure
	 * is absent.
	 */
	@Override
	protected String executePoI(Ly_opcoes_proc_seletivo entidade) {
		
		if (existeEP("a_APoI_LY_OPCOES_PROC_SELETIVO") == false) {
			return null;
		}
		
		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_PROC_SELETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1,null);
			
			stmt.setBigDecimal(2,entidade.getId_opcoes_p_seletivo() != null ? new BigDecimal(entidade.getId_opcoes_p_seletivo().longValue()) : null);
			
			stmt.setBigDecimal(3,entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
			
			stmt.setString(4,entidade.getConcurso());
			
			stmt.setString(5,entidade.getCandidato());
			
			stmt.setBigDecimal(6,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			
			stmt.setString(7,entidade.getFl_field_01());
			
			stmt.setString(8,entidade.getFl_field_02());
			
			stmt.setString(9,entidade.getFl_field_03());
			
			stmt.setString(10,entidade.getFl_field_04());
			
			stmt.setString(11,entidade.getFl_field_05());
			
			stmt.setString(12,entidade.getFl_field_06());
			
			stmt.setString(13,entidade.getFl_field_07());
			
			stmt.setString(14,entidade.getFl_field_08());
			
			stmt.setString(15,entidade.getFl_field_09());
			
			stmt.setString(16,entidade.getFl_field_10());


			// Registering only parameter 1 as output leaves positions 2 to 16 input-only, which is
			// why nothing is read back.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			

			stmt.execute();
			
			erro = stmt.getString(1);

			
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	
	}

	/**
	 * Runs a_APrU_LY_OPCOES_PROC_SELETIVO with 31 parameters: 1 is the error text, 2 to 16 are the
	 * old values and 17 to 31 the new ones, each block in column order. The method takes (nova,
	 * velha) but binds velha first. Only the new block is registered as output and copied into
	 * entidadeNova, so the procedure may rewrite the requested values but not the old ones.
	 */
	@Override
	protected String executePrU(Ly_opcoes_proc_seletivo entidadeNova, Ly_opcoes_proc_seletivo entidadeVelha) {
		
		if (existeEP("a_APrU_LY_OPCOES_PROC_SELETIVO") == false) {
			return null;
		}
		
		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_PROC_SELETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1,null);
			
			// Old values start here and fill positions 2 to 16.
			stmt.setBigDecimal(2,entidadeVelha.getId_opcoes_p_seletivo() != null ? new BigDecimal(entidadeVelha.getId_opcoes_p_seletivo().longValue()) : null);
			
			stmt.setBigDecimal(3,entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null);
			
			stmt.setString(4,entidadeVelha.getConcurso());
			
			stmt.setString(5,entidadeVelha.getCandidato());
			
			stmt.setBigDecimal(6,entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			
			stmt.setString(7,entidadeVelha.getFl_field_01());
			
			stmt.setString(8,entidadeVelha.getFl_field_02());
			
			stmt.setString(9,entidadeVelha.getFl_field_03());
			
			stmt.setString(10,entidadeVelha.getFl_field_04());
			
			stmt.setString(11,entidadeVelha.getFl_field_05());
			
			stmt.setString(12,entidadeVelha.getFl_field_06());
			
			stmt.setString(13,entidadeVelha.getFl_field_07());
			
			stmt.setString(14,entidadeVelha.getFl_field_08());
			
			stmt.setString(15,entidadeVelha.getFl_field_09());
			
			stmt.setString(16,entidadeVelha.getFl_field_10());
			
			// New values fill positions 17 to 31; a column at position p in the old block sits at
			// p + 15 here, for example ordem at 6 and 21.
			stmt.setBigDecimal(17,entidadeNova.getId_opcoes_p_seletivo() != null ? new BigDecimal(entidadeNova.getId_opcoes_p_seletivo().longValue()) : null);
			
			stmt.setBigDecimal(18,entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null);
			
			stmt.setString(19,entidadeNova.getConcurso());
			
			stmt.setString(20,entidadeNova.getCandidato());
			
			stmt.setBigDecimal(21,entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			
			stmt.setString(22,entidadeNova.getFl_field_01());
			
			stmt.setString(23,entidadeNova.getFl_field_02());
			
			stmt.setString(24,entidadeNova.getFl_field_03());
			
			stmt.setString(25,entidadeNova.getFl_field_04());
			
			stmt.setString(26,entidadeNova.getFl_field_05());
			
			stmt.setString(27,entidadeNova.getFl_field_06());
			
			stmt.setString(28,entidadeNova.getFl_field_07());
			
			stmt.setString(29,entidadeNova.getFl_field_08());
			
			stmt.setString(30,entidadeNova.getFl_field_09());
			
			stmt.setString(31,entidadeNova.getFl_field_10());


			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			// Outputs start at 17, which leaves the old-value block input-only.
			stmt.registerOutParameter(17,java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(18,java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(21,java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(28,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(29,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(30,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(31,java.sql.Types.VARCHAR);
			

			stmt.execute();
			
			erro = stmt.getString(1);

			
			// As in executePrI, SQL NULL in a numeric output turns into 0 in entidadeNova.
			entidadeNova.setId_opcoes_p_seletivo(stmt.getLong(17));
			
			entidadeNova.setOferta_de_curso(stmt.getLong(18));
			
			entidadeNova.setConcurso(stmt.getString(19));
			
			entidadeNova.setCandidato(stmt.getString(20));
			
			entidadeNova.setOrdem(stmt.getShort(21));
			
			entidadeNova.setFl_field_01(stmt.getString(22));
			
			entidadeNova.setFl_field_02(stmt.getString(23));
			
			entidadeNova.setFl_field_03(stmt.getString(24));
			
			entidadeNova.setFl_field_04(stmt.getString(25));
			
			entidadeNova.setFl_field_05(stmt.getString(26));
			
			entidadeNova.setFl_field_06(stmt.getString(27));
			
			entidadeNova.setFl_field_07(stmt.getString(28));
			
			entidadeNova.setFl_field_08(stmt.getString(29));
			
			entidadeNova.setFl_field_09(stmt.getString(30));
			
			entidadeNova.setFl_field_10(stmt.getString(31));
			
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	
	}

	/**
	 * Uses the same 31-parameter binding as executePrU, for a_APoU_LY_OPCOES_PROC_SELETIVO, but
	 * reads back only the error text, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_opcoes_proc_seletivo entidadeNova, Ly_opcoes_proc_seletivo entidadeVelha) {
		
		if (existeEP("a_APoU_LY_OPCOES_PROC_SELETIVO") == false) {
			return null;
		}
		
		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_PROC_SELETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1,null);
			
			stmt.setBigDecimal(2,entidadeVelha.getId_opcoes_p_seletivo() != null ? new BigDecimal(entidadeVelha.getId_opcoes_p_seletivo().longValue()) : null);
			
			stmt.setBigDecimal(3,entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null);
			
			stmt.setString(4,entidadeVelha.getConcurso());
			
			stmt.setString(5,entidadeVelha.getCandidato());
			
			stmt.setBigDecimal(6,entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			
			stmt.setString(7,entidadeVelha.getFl_field_01());
			
			stmt.setString(8,entidadeVelha.getFl_field_02());
			
			stmt.setString(9,entidadeVelha.getFl_field_03());
			
			stmt.setString(10,entidadeVelha.getFl_field_04());
			
			stmt.setString(11,entidadeVelha.getFl_field_05());
			
			stmt.setString(12,entidadeVelha.getFl_field_06());
			
			stmt.setString(13,entidadeVelha.getFl_field_07());
			
			stmt.setString(14,entidadeVelha.getFl_field_08());
			
			stmt.setString(15,entidadeVelha.getFl_field_09());
			
			stmt.setString(16,entidadeVelha.getFl_field_10());
			
			stmt.setBigDecimal(17,entidadeNova.getId_opcoes_p_seletivo() != null ? new BigDecimal(entidadeNova.getId_opcoes_p_seletivo().longValue()) : null);
			
			stmt.setBigDecimal(18,entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null);
			
			stmt.setString(19,entidadeNova.getConcurso());
			
			stmt.setString(20,entidadeNova.getCandidato());
			
			stmt.setBigDecimal(21,entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			
			stmt.setString(22,entidadeNova.getFl_field_01());
			
			stmt.setString(23,entidadeNova.getFl_field_02());
			
			stmt.setString(24,entidadeNova.getFl_field_03());
			
			stmt.setString(25,entidadeNova.getFl_field_04());
			
			stmt.setString(26,entidadeNova.getFl_field_05());
			
			stmt.setString(27,entidadeNova.getFl_field_06());
			
			stmt.setString(28,entidadeNova.getFl_field_07());
			
			stmt.setString(29,entidadeNova.getFl_field_08());
			
			stmt.setString(30,entidadeNova.getFl_field_09());
			
			stmt.setString(31,entidadeNova.getFl_field_10());


			// Only the error slot is an output, so positions 2 to 31 are input-only.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			

			stmt.execute();
			
			erro = stmt.getString(1);

			
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	
	}

	/**
	 * Deletion counterpart of executePrI: passes the row being deleted to
	 * a_APrD_LY_OPCOES_PROC_SELETIVO and copies all 15 outputs back into it. Numeric columns left
	 * NULL by the procedure become 0, as in executePrI.
	 */
	@Override
	protected String executePrD(Ly_opcoes_proc_seletivo entidade) {
		
		if (existeEP("a_APrD_LY_OPCOES_PROC_SELETIVO") == false) {
			return null;
		}
		
		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_PROC_SELETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1,null);
			
			stmt.setBigDecimal(2,entidade.getId_opcoes_p_seletivo() != null ? new BigDecimal(entidade.getId_opcoes_p_seletivo().longValue()) : null);
			
			stmt.setBigDecimal(3,entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
			
			stmt.setString(4,entidade.getConcurso());
			
			stmt.setString(5,entidade.getCandidato());
			
			stmt.setBigDecimal(6,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			
			stmt.setString(7,entidade.getFl_field_01());
			
			stmt.setString(8,entidade.getFl_field_02());
			
			stmt.setString(9,entidade.getFl_field_03());
			
			stmt.setString(10,entidade.getFl_field_04());
			
			stmt.setString(11,entidade.getFl_field_05());
			
			stmt.setString(12,entidade.getFl_field_06());
			
			stmt.setString(13,entidade.getFl_field_07());
			
			stmt.setString(14,entidade.getFl_field_08());
			
			stmt.setString(15,entidade.getFl_field_09());
			
			stmt.setString(16,entidade.getFl_field_10());


			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(6,java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
			

			stmt.execute();
			
			erro = stmt.getString(1);

			
			// These setters change the entity object the caller passed in, so a caller that reuses
			// it afterwards sees the procedure's values.
			entidade.setId_opcoes_p_seletivo(stmt.getLong(2));
			
			entidade.setOferta_de_curso(stmt.getLong(3));
			
			entidade.setConcurso(stmt.getString(4));
			
			entidade.setCandidato(stmt.getString(5));
			
			entidade.setOrdem(stmt.getShort(6));
			
			entidade.setFl_field_01(stmt.getString(7));
			
			entidade.setFl_field_02(stmt.getString(8));
			
			entidade.setFl_field_03(stmt.getString(9));
			
			entidade.setFl_field_04(stmt.getString(10));
			
			entidade.setFl_field_05(stmt.getString(11));
			
			entidade.setFl_field_06(stmt.getString(12));
			
			entidade.setFl_field_07(stmt.getString(13));
			
			entidade.setFl_field_08(stmt.getString(14));
			
			entidade.setFl_field_09(stmt.getString(15));
			
			entidade.setFl_field_10(stmt.getString(16));
			
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	
	}

	/**
	 * Runs a_APoD_LY_OPCOES_PROC_SELETIVO with the deleted row's values and returns only its error
	 * text; the entity is not updated.
	 */
	@Override
	protected String executePoD(Ly_opcoes_proc_seletivo entidade) {
		
		if (existeEP("a_APoD_LY_OPCOES_PROC_SELETIVO") == false) {
			return null;
		}
		
		Connection conn = this.getRepositorio().getConnection();
		
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_PROC_SELETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1,null);
			
			stmt.setBigDecimal(2,entidade.getId_opcoes_p_seletivo() != null ? new BigDecimal(entidade.getId_opcoes_p_seletivo().longValue()) : null);
			
			stmt.setBigDecimal(3,entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
			
			stmt.setString(4,entidade.getConcurso());
			
			stmt.setString(5,entidade.getCandidato());
			
			stmt.setBigDecimal(6,entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			
			stmt.setString(7,entidade.getFl_field_01());
			
			stmt.setString(8,entidade.getFl_field_02());
			
			stmt.setString(9,entidade.getFl_field_03());
			
			stmt.setString(10,entidade.getFl_field_04());
			
			stmt.setString(11,entidade.getFl_field_05());
			
			stmt.setString(12,entidade.getFl_field_06());
			
			stmt.setString(13,entidade.getFl_field_07());
			
			stmt.setString(14,entidade.getFl_field_08());
			
			stmt.setString(15,entidade.getFl_field_09());
			
			stmt.setString(16,entidade.getFl_field_10());


			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			

			stmt.execute();
			
			erro = stmt.getString(1);

			
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		// As in the other hooks, null means either that no procedure exists or that it set no
		// error text.
		return erro;
	
	}

}
