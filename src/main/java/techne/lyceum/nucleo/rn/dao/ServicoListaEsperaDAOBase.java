/*
 * Enforces the data rules for rows of table LY_LISTA_ESPERA and wraps the optional database
 * procedures that run around each change, as hooks on top of the generic ServicoDAO base.
 * getDefinicaoColunas describes sixteen columns, and validarTamanhoCampos enforces the same size
 * limits. Each failed check throws a LyceumException whose text comes from getErrorMessage, which
 * prefers a MensagemLyceum translation and falls back to fixed Portuguese text. validarCampos,
 * validarPrimaryKey and validarForeignKey pick which entity (old, new or both) to check from the
 * OperacaoDAO value. The six execute methods call a procedure only when existeEP finds it, always
 * passing every column in the same order, and three of them copy the procedure's output back into
 * the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_lista_espera;

/**
 * Declares no fields of its own, so every call works only on its arguments plus what
 * getRepositorio() and existeEP() supply from ServicoDAO; an instance can be shared as far as this
 * code goes.
 */
public abstract class ServicoListaEsperaDAOBase extends ServicoDAO<Ly_lista_espera> {

    /**
     * Only this method names the table; the lookups and procedure calls below write their own
     * literal table and procedure names, so renaming the table means editing those strings too.
     */
    public String getTabela() {
        return "LY_LISTA_ESPERA";
    }

    /**
     * Builds one DataMap per column, each with the keys nomeColuna, tipoColuna and tamanhoColuna.
     * Sixteen entries are added: six key and data columns followed by FL_FIELD_01 to FL_FIELD_10.
     * Each size here matches the limit validarTamanhoCampos checks for the same column, so a
     * change to one should be made in the other as well.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        {
            // Each brace block is its own scope so the name dataMap can be reused. The block order
            // fixes the list order, and that order matches the procedure parameter positions 2 to
            // 17 used in every execute method below.
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "CONCURSO");
            dataMap.put("tipoColuna", "T_CODIGO");
            dataMap.put("tamanhoColuna", 20);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "CANDIDATO");
            dataMap.put("tipoColuna", "T_CODIGO");
            dataMap.put("tamanhoColuna", 20);
            listaColunas.add(dataMap);
        }

        {
            // The size 3 is the count of characters in the number's decimal text, not bytes.
            // validarTamanhoCampos uses toString().length(), so 999 passes and 1000 fails.
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "CHAMADA");
            dataMap.put("tipoColuna", "T_NUMERO_PEQUENO");
            dataMap.put("tamanhoColuna", 3);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "AREA");
            dataMap.put("tipoColuna", "T_CODIGO");
            dataMap.put("tamanhoColuna", 20);
            listaColunas.add(dataMap);
        }

        {
            // OFERTA_DE_CURSO and ORDEM both allow ten characters of decimal text. For example,
            // 9999999999 (ten digits) passes the size check, and 10000000000 (eleven digits) fails
            // it.
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "OFERTA_DE_CURSO");
            dataMap.put("tipoColuna", "T_NUMERO");
            dataMap.put("tamanhoColuna", 10);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "ORDEM");
            dataMap.put("tipoColuna", "T_NUMERO");
            dataMap.put("tamanhoColuna", 10);
            listaColunas.add(dataMap);
        }

        {
            // The ten FL_FIELD columns are the only ones validarNull does not require. Each one
            // only has a 2000-character ceiling.
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_01");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_02");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_03");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_04");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_05");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_06");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_07");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_08");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_09");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }

        {
            DataMap dataMap = new DataMap();
            dataMap.put("nomeColuna", "FL_FIELD_10");
            dataMap.put("tipoColuna", "T_ALFAEXTRALARGE");
            dataMap.put("tamanhoColuna", 2000);
            listaColunas.add(dataMap);
        }
        // A new list is built on every call, so a caller can change the one it receives without
        // affecting later callers.
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each known key, the code calls
     * MensagemLyceum.get(chave); a result that differs from the key is taken to be a real
     * translation and returned. A result equal to the key is treated as "no entry", and the fixed
     * Portuguese text in that branch is returned instead. chave must not be null, because the
     * first chave.equals would throw a NullPointerException.
     */
    public String getErrorMessage(String chave) {
        // The first lookup only tests whether a translation exists, and the second returns it, so
        // each hit calls MensagemLyceum.get twice. The same two-call pattern repeats in every
        // branch below.
        if (chave.equals("lyceum.ly_lista_espera.cadastro.campo.concurso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo concurso não informado.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.concurso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo concurso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.campo.candidato.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo candidato não informado.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.candidato.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo candidato não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.campo.chamada.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo chamada não informado.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.chamada.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo chamada não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.campo.area.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo area não informado.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.area.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo area não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.campo.oferta_de_curso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo oferta_de_curso não informado.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo oferta_de_curso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.campo.ordem.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ordem não informado.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ordem não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_01 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_02 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_03 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_04 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_05 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_06 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_07 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_08 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_09 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_10 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.listaespera.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "ListaEspera não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.listaespera.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "ListaEspera já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.insercao.nao.permitida.nao.existe.areaconcurso.associado.a.listaespera")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe AreaConcurso associado a ListaEspera.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.alteracao.nao.permitida.nao.existe.areaconcurso.associado.a.listaespera")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe AreaConcurso associado a ListaEspera.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.listaespera")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Candidato associado a ListaEspera.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.listaespera")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Candidato associado a ListaEspera.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.listaespera")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe OfertaCurso associado a ListaEspera.";
            }
        } else if (chave.equals("lyceum.ly_lista_espera.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.listaespera")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe OfertaCurso associado a ListaEspera.";
            }
        }
        // Any key with no branch above, including a dynamically built key that matched nothing,
        // comes back unchanged. The exception message then shows the raw key.
        return chave;
    }

    /**
     * Checks the six required columns in a fixed order and throws on the first missing one. Only
     * one problem is reported per call, even when several fields are empty. Emptiness is whatever
     * Validacoes.ehNullOuVazio rejects for each value's type. entidade itself must be non-null.
     */
    protected void validarNull(Ly_lista_espera entidade, boolean validaIdentity) {

        // Concurso is checked first, so an entity missing both concurso and candidato reports only
        // concurso.
        if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.campo.concurso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCandidato())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.campo.candidato.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getChamada())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.campo.chamada.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getArea())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.campo.area.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOferta_de_curso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.campo.oferta_de_curso.nao.informado"));
        }
        // Ordem is the last required column. Nothing after this point is mandatory, so an entity
        // with all FL_FIELD values null passes.
        if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.campo.ordem.nao.informado"));
        }
    }

    /**
     * Null values are skipped, so this only limits fields that are present; validarNull is the
     * method that rejects missing ones. Text columns are measured with String.length(), and
     * numeric columns by the length of their toString() text. The first field over its limit
     * throws.
     */
    protected void validarTamanhoCampos(Ly_lista_espera entidade) {
        // CONCURSO, CANDIDATO and AREA each allow 20 characters, matching the size of 20 declared
        // in getDefinicaoColunas.
        if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.concurso.nao.permitido"));
        }
        if (entidade.getCandidato() != null && entidade.getCandidato().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.candidato.nao.permitido"));
        }
        // Measures the decimal text of chamada, so a minus sign counts as a character. For
        // example, -12 gives "-12" with length 3 and passes, while -123 gives length 4 and is
        // rejected, just as 1000 would be.
        if (entidade.getChamada() != null && entidade.getChamada().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.chamada.nao.permitido"));
        }
        if (entidade.getArea() != null && entidade.getArea().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.area.nao.permitido"));
        }
        // OFERTA_DE_CURSO and ORDEM use the same text-length rule with a limit of 10. For example,
        // 1234567890 passes, while -1234567890 is eleven characters long and fails.
        if (entidade.getOferta_de_curso() != null && entidade.getOferta_de_curso().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
        }
        if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        // Each FL_FIELD is capped at 2000 by String.length(), which counts UTF-16 units. A
        // character outside the Basic Multilingual Plane therefore uses two of the 2000.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }
    }

    /**
     * Picks the entity to check from the operation. Insertion checks only the new entity, removal
     * only the old, and a change checks both. Any other OperacaoDAO value passes through with no
     * checks. The entity that is checked must be non-null, because its getters are called
     * directly.
     */
    @Override
    protected void validarCampos(Ly_lista_espera entidadeVelha, Ly_lista_espera entidadeNova, OperacaoDAO operacao) {
        // On insertion there is no old row, so entidadeVelha is never touched here and may be
        // null.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only the old row matters, so entidadeNova may be null for this branch.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new values are checked before the old ones, so when both are invalid the error
            // reported describes the new entity.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Looks up the key through the repository's existePK for Ly_lista_espera. Which entity is
     * checked, and whether the key must be present or absent, depends on the operation. Both cases
     * below reuse the shared "nao.cadastrado" and "ja.cadastrado" messages.
     */
    @Override
    protected void validarPrimaryKey(Ly_lista_espera entidadeVelha, Ly_lista_espera entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // A removal needs a non-null key that exists. The null test comes first, so existePK
            // is never called with null.
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_lista_espera.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.listaespera.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For a change, the key of the new entity must already exist. When getPK() returns
            // null, this check does not run.
            if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_lista_espera.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.listaespera.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // An insertion with a non-null key that is already in the table is rejected as a
            // duplicate. An insertion with a null key skips the lookup.
            if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_lista_espera.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_lista_espera.cadastro.listaespera.ja.cadastrado"));
            }
        }
    }

    /**
     * Requires the pair (concurso, area) of the new entity to exist in LY_AREA_CONCURSO. The check
     * applies only on insertion or change; removal never queries.
     */
    protected void validarForeignKeyFkListaEspLyArea(Ly_lista_espera entidadeVelha, Ly_lista_espera entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If either part of the pair is null, the reference is not checked at all.
            // validarCampos, which runs separately, is what rejects the missing values.
            if (entidadeNova.getConcurso() == null || entidadeNova.getArea() == null) {
                return;
            }
            // On a change where both parts are equal to the old values, the query is skipped. For
            // example, changing only ORDEM leaves the pair alone and costs no lookup, while
            // changing area from A1 to A2 queries with the old concurso and A2. This relies on
            // entidadeVelha being non-null on changes.
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()) && entidadeNova.getArea().equals(entidadeVelha.getArea())) {
                    return;
                }
            }
            // The values are bound through named parameters in the params map rather than joined
            // into the SQL text. SELECT DISTINCT 1 returns at most one row, which is enough for
            // existeRegistroSql to answer yes or no.
            String query = " SELECT DISTINCT 1 FROM LY_AREA_CONCURSO WHERE  LY_AREA_CONCURSO.CONCURSO = :concurso  AND  LY_AREA_CONCURSO.AREA = :area ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("concurso", entidadeNova.getConcurso());
            params.put("area", entidadeNova.getArea());
            // The message key is built as "lyceum.ly_lista_espera.cadastro." plus the lower-cased
            // operation name plus the fixed suffix. getErrorMessage then resolves that key to a
            // message for insertion or for change.
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage((new StringBuilder()).append("lyceum.ly_lista_espera.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.areaconcurso.associado.a.listaespera").toString()));
            }
        }
    }

    /**
     * Requires the new entity's (candidato, concurso) pair to exist together in LY_CANDIDATO. A
     * candidate that exists only under a different concurso fails the check. Null parts and
     * removals skip it, as in the area check.
     */
    protected void validarForeignKeyFkLyListaEspLyCandi(Ly_lista_espera entidadeVelha, Ly_lista_espera entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCandidato() == null || entidadeNova.getConcurso() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                // The lookup is skipped on a change only when candidato and concurso are both
                // unchanged. Changing either one forces the query to run again.
                if (entidadeNova.getCandidato().equals(entidadeVelha.getCandidato()) && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) {
                    return;
                }
            }
            // Both columns are matched in one query, so the check is on the composite reference,
            // not on each column alone.
            String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.CANDIDATO = :candidato  AND  LY_CANDIDATO.CONCURSO = :concurso ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("candidato", entidadeNova.getCandidato());
            params.put("concurso", entidadeNova.getConcurso());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage((new StringBuilder()).append("lyceum.ly_lista_espera.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.candidato.associado.a.listaespera").toString()));
            }
        }
    }

    /**
     * Requires the new entity's oferta_de_curso to exist in LY_OFERTA_CURSO. This is a
     * single-column reference, so a null value alone skips the check.
     */
    protected void validarForeignKeyFkLyListaEspLyCurso(Ly_lista_espera entidadeVelha, Ly_lista_espera entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getOferta_de_curso() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                // The value is compared with equals, so two different objects holding the same
                // number count as unchanged and skip the query.
                if (entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso())) {
                    return;
                }
            }
            // Only the OFERTA_DE_CURSO column is matched, bound from the entity value through the
            // params map.
            String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE  LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
            if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage((new StringBuilder()).append("lyceum.ly_lista_espera.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.ofertacurso.associado.a.listaespera").toString()));
            }
        }
    }

    /**
     * Runs the three reference checks in a fixed order: area and concurso, then candidate, then
     * course offer. The first failure throws, so later checks do not run, and only one missing
     * reference is reported per call.
     */
    @Override
    protected void validarForeignKey(Ly_lista_espera entidadeVelha, Ly_lista_espera entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkListaEspLyArea(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyListaEspLyCandi(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyListaEspLyCurso(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls procedure a_APrI_LY_LISTA_ESPERA with the error slot and all sixteen columns. The
     * procedure's returned column values then replace the entity's values. The method returns the
     * procedure's error text, or null when existeEP does not find the procedure.
     */
    @Override
    protected String executePrI(Ly_lista_espera entidade) {
        // Returning null, rather than an empty string, tells the caller that no procedure ran.
        // This is different from a procedure that ran and reported nothing.
        if (!this.existeEP("a_APrI_LY_LISTA_ESPERA")) {
            return null;
        }
        // The connection belongs to the repository. try-with-resources below closes only the
        // CallableStatement, so the connection stays open for the repository's later work.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // The seventeen placeholders are the error slot followed by the sixteen columns, in the
        // order of getDefinicaoColunas. Adding a column means changing the placeholder count and
        // every index below.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LISTA_ESPERA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Position 1 is sent as null and registered as an output below. It only exists to
            // carry the procedure's error text back.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            // Numeric values are passed as BigDecimal built from the primitive value, to match the
            // NUMERIC output type registered for the same position. A null field is sent as SQL
            // null.
            stmt.setBigDecimal(4, entidade.getChamada() != null ? new BigDecimal(entidade.getChamada().shortValue()) : null);
            stmt.setString(5, entidade.getArea());
            stmt.setBigDecimal(6, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
            stmt.setBigDecimal(7, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().longValue()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());
            // Registering positions 1 to 17 as outputs makes the column positions both input and
            // output. The declared type of each one must suit the getter used to read it back:
            // VARCHAR for getString, NUMERIC for getShort and getLong.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.execute();
            // The error text is read from position 1 after execute and returned to the caller,
            // which decides what a non-empty value means.
            erro = stmt.getString(1);
            // Every column is copied back from the same position it was sent in. Whatever the
            // procedure changed then replaces the entity's values before the caller carries on
            // with them.
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setChamada(stmt.getShort(4));
            entidade.setArea(stmt.getString(5));
            entidade.setOferta_de_curso(stmt.getLong(6));
            entidade.setOrdem(stmt.getLong(7));
            entidade.setFl_field_01(stmt.getString(8));
            entidade.setFl_field_02(stmt.getString(9));
            entidade.setFl_field_03(stmt.getString(10));
            entidade.setFl_field_04(stmt.getString(11));
            entidade.setFl_field_05(stmt.getString(12));
            entidade.setFl_field_06(stmt.getString(13));
            entidade.setFl_field_07(stmt.getString(14));
            entidade.setFl_field_08(stmt.getString(15));
            entidade.setFl_field_09(stmt.getString(16));
            entidade.setFl_field_10(stmt.getString(17));
        } catch (SQLException e) {
            // Any SQLException is rethrown as TechneApplicationException with the driver's
            // message, whichever branch is taken. Callers therefore see one exception type, not
            // SQLException.
            if (e.getErrorCode() <= 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // If execute completed, this holds what the procedure put in position 1. The initial empty
        // string is always overwritten before this point.
        return erro;
    }

    /**
     * Sends the same seventeen values as executePrI but registers only position 1 as an output.
     * The entity is never changed here, and the procedure can only return error text.
     */
    @Override
    protected String executePoI(Ly_lista_espera entidade) {
        if (!this.existeEP("a_APoI_LY_LISTA_ESPERA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LISTA_ESPERA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setBigDecimal(4, entidade.getChamada() != null ? new BigDecimal(entidade.getChamada().shortValue()) : null);
            stmt.setString(5, entidade.getArea());
            stmt.setBigDecimal(6, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
            stmt.setBigDecimal(7, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().longValue()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());
            // Only the error slot is read back, so positions 2 to 17 are plain inputs for this
            // procedure.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() <= 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Passes both versions of the row to a_APrU_LY_LISTA_ESPERA and copies the procedure's output
     * back into the new entity only. The method receives (nova, velha), but the procedure receives
     * the old values first.
     */
    @Override
    protected String executePrU(Ly_lista_espera entidadeNova, Ly_lista_espera entidadeVelha) {
        if (!this.existeEP("a_APrU_LY_LISTA_ESPERA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // The 33 placeholders are the error slot at 1, the old columns at 2 to 17, and the new
        // columns at 18 to 33. Both column groups follow the getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LISTA_ESPERA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values fill positions 2 to 17 and are plain inputs, so the procedure cannot
            // change entidadeVelha.
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCandidato());
            stmt.setBigDecimal(4, entidadeVelha.getChamada() != null ? new BigDecimal(entidadeVelha.getChamada().shortValue()) : null);
            stmt.setString(5, entidadeVelha.getArea());
            stmt.setBigDecimal(6, entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().longValue()) : null);
            stmt.setString(8, entidadeVelha.getFl_field_01());
            stmt.setString(9, entidadeVelha.getFl_field_02());
            stmt.setString(10, entidadeVelha.getFl_field_03());
            stmt.setString(11, entidadeVelha.getFl_field_04());
            stmt.setString(12, entidadeVelha.getFl_field_05());
            stmt.setString(13, entidadeVelha.getFl_field_06());
            stmt.setString(14, entidadeVelha.getFl_field_07());
            stmt.setString(15, entidadeVelha.getFl_field_08());
            stmt.setString(16, entidadeVelha.getFl_field_09());
            stmt.setString(17, entidadeVelha.getFl_field_10());
            // New values fill positions 18 to 33. A field at position n in the old group sits at
            // n+16 here; for example, concurso is at 2 and 18.
            stmt.setString(18, entidadeNova.getConcurso());
            stmt.setString(19, entidadeNova.getCandidato());
            stmt.setBigDecimal(20, entidadeNova.getChamada() != null ? new BigDecimal(entidadeNova.getChamada().shortValue()) : null);
            stmt.setString(21, entidadeNova.getArea());
            stmt.setBigDecimal(22, entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null);
            stmt.setBigDecimal(23, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().longValue()) : null);
            stmt.setString(24, entidadeNova.getFl_field_01());
            stmt.setString(25, entidadeNova.getFl_field_02());
            stmt.setString(26, entidadeNova.getFl_field_03());
            stmt.setString(27, entidadeNova.getFl_field_04());
            stmt.setString(28, entidadeNova.getFl_field_05());
            stmt.setString(29, entidadeNova.getFl_field_06());
            stmt.setString(30, entidadeNova.getFl_field_07());
            stmt.setString(31, entidadeNova.getFl_field_08());
            stmt.setString(32, entidadeNova.getFl_field_09());
            stmt.setString(33, entidadeNova.getFl_field_10());
            // Besides the error slot, only the new-value positions 18 to 33 are registered as
            // outputs, with the same types as in the single-entity procedures.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.NUMERIC);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.NUMERIC);
            stmt.registerOutParameter(23, Types.NUMERIC);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Only entidadeNova receives the returned values, so the procedure can change what is
            // about to be written but not the old row used for comparison.
            entidadeNova.setConcurso(stmt.getString(18));
            entidadeNova.setCandidato(stmt.getString(19));
            entidadeNova.setChamada(stmt.getShort(20));
            entidadeNova.setArea(stmt.getString(21));
            entidadeNova.setOferta_de_curso(stmt.getLong(22));
            entidadeNova.setOrdem(stmt.getLong(23));
            entidadeNova.setFl_field_01(stmt.getString(24));
            entidadeNova.setFl_field_02(stmt.getString(25));
            entidadeNova.setFl_field_03(stmt.getString(26));
            entidadeNova.setFl_field_04(stmt.getString(27));
            entidadeNova.setFl_field_05(stmt.getString(28));
            entidadeNova.setFl_field_06(stmt.getString(29));
            entidadeNova.setFl_field_07(stmt.getString(30));
            entidadeNova.setFl_field_08(stmt.getString(31));
            entidadeNova.setFl_field_09(stmt.getString(32));
            entidadeNova.setFl_field_10(stmt.getString(33));
        } catch (SQLException e) {
            if (e.getErrorCode() <= 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Sends the same 33 values as executePrU, old values first. Only the error slot comes back, so
     * neither entity is changed.
     */
    @Override
    protected String executePoU(Ly_lista_espera entidadeNova, Ly_lista_espera entidadeVelha) {
        if (!this.existeEP("a_APoU_LY_LISTA_ESPERA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LISTA_ESPERA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCandidato());
            stmt.setBigDecimal(4, entidadeVelha.getChamada() != null ? new BigDecimal(entidadeVelha.getChamada().shortValue()) : null);
            stmt.setString(5, entidadeVelha.getArea());
            stmt.setBigDecimal(6, entidadeVelha.getOferta_de_curso() != null ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().longValue()) : null);
            stmt.setString(8, entidadeVelha.getFl_field_01());
            stmt.setString(9, entidadeVelha.getFl_field_02());
            stmt.setString(10, entidadeVelha.getFl_field_03());
            stmt.setString(11, entidadeVelha.getFl_field_04());
            stmt.setString(12, entidadeVelha.getFl_field_05());
            stmt.setString(13, entidadeVelha.getFl_field_06());
            stmt.setString(14, entidadeVelha.getFl_field_07());
            stmt.setString(15, entidadeVelha.getFl_field_08());
            stmt.setString(16, entidadeVelha.getFl_field_09());
            stmt.setString(17, entidadeVelha.getFl_field_10());
            stmt.setString(18, entidadeNova.getConcurso());
            stmt.setString(19, entidadeNova.getCandidato());
            stmt.setBigDecimal(20, entidadeNova.getChamada() != null ? new BigDecimal(entidadeNova.getChamada().shortValue()) : null);
            stmt.setString(21, entidadeNova.getArea());
            stmt.setBigDecimal(22, entidadeNova.getOferta_de_curso() != null ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null);
            stmt.setBigDecimal(23, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().longValue()) : null);
            stmt.setString(24, entidadeNova.getFl_field_01());
            stmt.setString(25, entidadeNova.getFl_field_02());
            stmt.setString(26, entidadeNova.getFl_field_03());
            stmt.setString(27, entidadeNova.getFl_field_04());
            stmt.setString(28, entidadeNova.getFl_field_05());
            stmt.setString(29, entidadeNova.getFl_field_06());
            stmt.setString(30, entidadeNova.getFl_field_07());
            stmt.setString(31, entidadeNova.getFl_field_08());
            stmt.setString(32, entidadeNova.getFl_field_09());
            stmt.setString(33, entidadeNova.getFl_field_10());
            // Only position 1 is an output here, so the 32 column positions are inputs only.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() <= 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Calls a_APrD_LY_LISTA_ESPERA with the row being removed. It uses the same seventeen-position
     * layout and read-back as executePrI, so the procedure's returned values replace those in
     * entidade.
     */
    @Override
    protected String executePrD(Ly_lista_espera entidade) {
        if (!this.existeEP("a_APrD_LY_LISTA_ESPERA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LISTA_ESPERA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setBigDecimal(4, entidade.getChamada() != null ? new BigDecimal(entidade.getChamada().shortValue()) : null);
            stmt.setString(5, entidade.getArea());
            stmt.setBigDecimal(6, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
            stmt.setBigDecimal(7, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().longValue()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The values returned from positions 2 to 17 overwrite the entity that is being
            // removed. Any later code that uses this object sees the procedure's version of the
            // row.
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setChamada(stmt.getShort(4));
            entidade.setArea(stmt.getString(5));
            entidade.setOferta_de_curso(stmt.getLong(6));
            entidade.setOrdem(stmt.getLong(7));
            entidade.setFl_field_01(stmt.getString(8));
            entidade.setFl_field_02(stmt.getString(9));
            entidade.setFl_field_03(stmt.getString(10));
            entidade.setFl_field_04(stmt.getString(11));
            entidade.setFl_field_05(stmt.getString(12));
            entidade.setFl_field_06(stmt.getString(13));
            entidade.setFl_field_07(stmt.getString(14));
            entidade.setFl_field_08(stmt.getString(15));
            entidade.setFl_field_09(stmt.getString(16));
            entidade.setFl_field_10(stmt.getString(17));
        } catch (SQLException e) {
            if (e.getErrorCode() <= 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Sends the row being removed to a_APoD_LY_LISTA_ESPERA using the seventeen-position layout.
     * Only the error text is read back, and the entity stays as it was.
     */
    @Override
    protected String executePoD(Ly_lista_espera entidade) {
        if (!this.existeEP("a_APoD_LY_LISTA_ESPERA")) {
            return null;
        }
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LISTA_ESPERA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setBigDecimal(4, entidade.getChamada() != null ? new BigDecimal(entidade.getChamada().shortValue()) : null);
            stmt.setString(5, entidade.getArea());
            stmt.setBigDecimal(6, entidade.getOferta_de_curso() != null ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
            stmt.setBigDecimal(7, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().longValue()) : null);
            stmt.setString(8, entidade.getFl_field_01());
            stmt.setString(9, entidade.getFl_field_02());
            stmt.setString(10, entidade.getFl_field_03());
            stmt.setString(11, entidade.getFl_field_04());
            stmt.setString(12, entidade.getFl_field_05());
            stmt.setString(13, entidade.getFl_field_06());
            stmt.setString(14, entidade.getFl_field_07());
            stmt.setString(15, entidade.getFl_field_08());
            stmt.setString(16, entidade.getFl_field_09());
            stmt.setString(17, entidade.getFl_field_10());
            // Position 1 is the only output, matching executePoI and executePoU.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() <= 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the procedure's error text to the caller, and the SQLException handling above
        // matches that of the other five procedure calls.
        return erro;
    }
}
