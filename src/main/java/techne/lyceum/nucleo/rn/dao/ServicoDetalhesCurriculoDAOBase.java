/*
 * Validates rows of the LY_DETALHES_CURRICULO table and calls optional database procedures around
 * their insert, update and delete, for the ServicoDAO framework. validarCampos, validarPrimaryKey
 * and validarForeignKey each branch on the OperacaoDAO value and throw LyceumException, with text
 * from getErrorMessage, at the first broken rule. The six executeP* methods each call a procedure
 * named after the table, binding entity values as strings in the column order of
 * getDefinicaoColunas. The pre-operation methods copy the procedure's output values back into an
 * entity; the post-operation ones read only an error text. The column list, the size checks and
 * every procedure parameter list depend on the same eighteen columns in the same order.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_detalhes_curriculo;

/**
 * Base dos serviços de DetalhesCurriculo.
 * 
 */
public abstract class ServicoDetalhesCurriculoDAOBase extends ServicoDAO<Ly_detalhes_curriculo> {

    /**
     * Returns the physical table name. The procedure names in the executeP* methods carry the same
     * suffix, so renaming the table means changing them too.
     */
    public String getTabela() {
        return "LY_DETALHES_CURRICULO";
    }

    /**
     * Builds a new list on each call, describing the eighteen columns as DataMaps with nomeColuna,
     * tipoColuna and tamanhoColuna. Its order matches procedure slots 2 to 19 below. Each
     * tamanhoColuna equals the limit that validarTamanhoCampos enforces: 20 for the three code
     * columns and 2000 for the text ones. Because the list is rebuilt every time, a caller that
     * changes it does not affect later calls.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // The three T_CODIGO columns come first. They are the fields validarNull requires, and the
        // triple checked against LY_CURRICULO in the foreign-key validation.
        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);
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
        // From here on, every column is T_ALFAEXTRALARGE with a 2000 limit and may be null.
        // validarTamanhoCampos skips null values, and validarNull does not look at these columns.
        DataMap resumo = new DataMap();
        resumo.put("nomeColuna", "RESUMO");
        resumo.put("tipoColuna", "T_ALFAEXTRALARGE");
        resumo.put("tamanhoColuna", 2000);
        listaColunas.add(resumo);
        DataMap objetivo = new DataMap();
        objetivo.put("nomeColuna", "OBJETIVO");
        objetivo.put("tipoColuna", "T_ALFAEXTRALARGE");
        objetivo.put("tamanhoColuna", 2000);
        listaColunas.add(objetivo);
        DataMap publico_alvo = new DataMap();
        publico_alvo.put("nomeColuna", "PUBLICO_ALVO");
        publico_alvo.put("tipoColuna", "T_ALFAEXTRALARGE");
        publico_alvo.put("tamanhoColuna", 2000);
        listaColunas.add(publico_alvo);
        DataMap avaliacao = new DataMap();
        avaliacao.put("nomeColuna", "AVALIACAO");
        avaliacao.put("tipoColuna", "T_ALFAEXTRALARGE");
        avaliacao.put("tamanhoColuna", 2000);
        listaColunas.add(avaliacao);
        DataMap metodologia = new DataMap();
        metodologia.put("nomeColuna", "METODOLOGIA");
        metodologia.put("tipoColuna", "T_ALFAEXTRALARGE");
        metodologia.put("tamanhoColuna", 2000);
        listaColunas.add(metodologia);
        // The ten FL_FIELD columns follow in numeric order. They match procedure slots 10 to 19,
        // and slots 28 to 37 for the new values in the update procedures.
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
     * Maps a message key to display text. For each key listed here it first asks MensagemLyceum.
     * If that lookup returns the key itself, it is treated as having no entry and the built-in
     * Portuguese text is used instead. Any key not listed comes back unchanged. chave must not be
     * null, because the first test calls equals on it. Example: if MensagemLyceum.get returns the
     * curso-not-informed key unchanged, the method returns Campo curso não informado.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.campo.curso.nao.informado")) {
            // On a hit, MensagemLyceum.get is called twice: once to compare and once to return.
            // Every branch below repeats this pattern.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo curso não informado.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.campo.turno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo turno não informado.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turno não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.campo.curriculo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo curriculo não informado.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curriculo não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.resumo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo resumo não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.objetivo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo objetivo não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.publico_alvo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo publico_alvo não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.avaliacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo avaliacao não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.metodologia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo metodologia não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_01 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_02 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_03 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_04 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_05 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_06 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_07 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_08 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_09 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_10 não permitido.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.detalhescurriculo.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "DetalhesCurriculo não cadastrado.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.detalhescurriculo.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "DetalhesCurriculo já cadastrado.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.detalhescurriculo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Curriculo associado a DetalhesCurriculo.";
        } else if (chave.equals("lyceum.ly_detalhes_curriculo.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.detalhescurriculo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Curriculo associado a DetalhesCurriculo.";
        }
        // Fallback for unknown keys, including a foreign-key key built from any other operation
        // name. In that case the key itself becomes the message.
        return chave;
    }

    /**
     * Rejects the entity when Validacoes.ehNullOuVazio flags curso, turno or curriculo. The checks
     * run in that order, so only the first missing field is reported.
     */
    protected void validarNull(Ly_detalhes_curriculo entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.campo.curso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.campo.turno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.campo.curriculo.nao.informado"));
        }
    }

    /**
     * Enforces the column sizes from getDefinicaoColunas using String.length, which counts UTF-16
     * code units. Null fields pass, so only values that are present are limited. The first
     * oversized field in declaration order throws. Example: a curso of 21 characters fails the
     * first check, while exactly 20 passes because the test is strictly greater than.
     */
    protected void validarTamanhoCampos(Ly_detalhes_curriculo entidade) {
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }
        // Text columns use 2000, so a resumo of 2000 characters passes and one of 2001 fails.
        if (entidade.getResumo() != null && entidade.getResumo().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.resumo.nao.permitido"));
        }
        if (entidade.getObjetivo() != null && entidade.getObjetivo().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.objetivo.nao.permitido"));
        }
        if (entidade.getPublico_alvo() != null && entidade.getPublico_alvo().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.publico_alvo.nao.permitido"));
        }
        if (entidade.getAvaliacao() != null && entidade.getAvaliacao().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.avaliacao.nao.permitido"));
        }
        if (entidade.getMetodologia() != null && entidade.getMetodologia().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.metodologia.nao.permitido"));
        }
        // Each FL_FIELD has its own message key, so the error names the exact field that
        // overflowed.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }
        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }
        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }
        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }
        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }
    }

    /**
     * Chooses which entity to validate from the operation: insert checks only the new values,
     * delete only the old ones, and update both. Null checks run before size checks, so a missing
     * key field is reported even when another field is also too long. Any other OperacaoDAO value
     * passes without checks.
     */
    @Override
    protected void validarCampos(Ly_detalhes_curriculo entidadeVelha, Ly_detalhes_curriculo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // Insert is the only branch that passes false for validaIdentity.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Delete validates only the stored entity, since there are no new values to check.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            // On update, the new entity is checked first, so a fault in the incoming data is
            // reported before any in the stored one. The old entity is still validated, so an
            // update fails if the existing values break these rules, even when the new ones are
            // valid.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks whether a record exists through getRepositorio().existePK, using the entity's getPK.
     * Delete needs a non-null key that exists. Update rejects a non-null new key that does not
     * exist and lets a null one through. Insert rejects a non-null key that already exists and
     * also lets a null one through.
     */
    @Override
    protected void validarPrimaryKey(Ly_detalhes_curriculo entidadeVelha, Ly_detalhes_curriculo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is not called with a null key. For delete, a
            // null key counts as not registered.
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_detalhes_curriculo.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.detalhescurriculo.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Only the new entity's key is looked up here; the old entity's key is not consulted.
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_detalhes_curriculo.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.detalhescurriculo.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insert is the one case where finding the key is the error, so the test is not
            // negated here.
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_detalhes_curriculo.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_detalhes_curriculo.cadastro.detalhescurriculo.ja.cadastrado"));
            }
        }
    }

    /**
     * Verifies that the new entity's curriculo, turno and curso triple exists in LY_CURRICULO.
     * Delete is not checked. The check is skipped if any of the three is null. On update it is
     * also skipped when all three equal the old values, so an unchanged triple is not queried
     * again.
     */
    protected void validarForeignKeyFkLyDetCurrLyCurr(Ly_detalhes_curriculo entidadeVelha, Ly_detalhes_curriculo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null || entidadeNova.getCurso() == null) {
                return;
            }
            // equals is called on the new values, which are non-null at this point. A null old
            // value simply compares unequal, so the query runs.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                return;
            }
            // The three values go in the map as named parameters instead of being joined into the
            // SQL text. SELECT DISTINCT 1 only needs to show that at least one row matches.
            String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE  LY_CURRICULO.CURRICULO = :curriculo  AND  LY_CURRICULO.TURNO = :turno  AND  LY_CURRICULO.CURSO = :curso ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("curriculo", entidadeNova.getCurriculo());
            params.put("turno", entidadeNova.getTurno());
            params.put("curso", entidadeNova.getCurso());
            // existeRegistroSql receives the SQL text and the parameter map. A false result means
            // no LY_CURRICULO row has this triple.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation. For an insert whose toString lowercases to
                // insercao, it becomes
                // lyceum.ly_detalhes_curriculo.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.detalhescurriculo,
                // which matches a getErrorMessage entry.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_detalhes_curriculo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curriculo.associado.a.detalhescurriculo").toString()));
            }
        }
    }

    /**
     * The table has one foreign key to validate, so this only delegates. Any further foreign-key
     * method would be called from here.
     */
    @Override
    protected void validarForeignKey(Ly_detalhes_curriculo entidadeVelha, Ly_detalhes_curriculo entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyDetCurrLyCurr(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs the pre-insert procedure, if it exists, with every column of the entity. All eighteen
     * output values are copied back into the entity, so the procedure can change what will be
     * inserted. Returns the procedure's error text from slot 1, or null when the procedure is
     * absent. From the return value alone, a caller cannot tell an absent procedure from one that
     * ran and left slot 1 null.
     */
    @Override
    protected String executePrI(Ly_detalhes_curriculo entidade) {
        // existeEP is asked first, so no connection or statement is taken when there is no
        // procedure.
        if (!existeEP("a_APrI_LY_DETALHES_CURRICULO")) {
            return null;
        }
        // try-with-resources closes only the statement. The connection comes from the repository
        // and stays open here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DETALHES_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The {call ...} escape is resolved by the JDBC driver. The nineteen placeholders must
            // equal the parameters bound below: slot 1 for the error text, slots 2 to 19 for the
            // columns in getDefinicaoColunas order.
            // Parameter 1 goes in as null and comes back as the procedure's error text, which
            // becomes this method's return value.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getResumo());
            stmt.setString(6, entidade.getObjetivo());
            stmt.setString(7, entidade.getPublico_alvo());
            stmt.setString(8, entidade.getAvaliacao());
            stmt.setString(9, entidade.getMetodologia());
            stmt.setString(10, entidade.getFl_field_01());
            stmt.setString(11, entidade.getFl_field_02());
            stmt.setString(12, entidade.getFl_field_03());
            stmt.setString(13, entidade.getFl_field_04());
            stmt.setString(14, entidade.getFl_field_05());
            stmt.setString(15, entidade.getFl_field_06());
            stmt.setString(16, entidade.getFl_field_07());
            stmt.setString(17, entidade.getFl_field_08());
            stmt.setString(18, entidade.getFl_field_09());
            stmt.setString(19, entidade.getFl_field_10());
            // Every slot is registered as an output, which makes slots 2 to 19 in/out so the
            // procedure's values can be read back below.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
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
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            // Outputs can only be read after execute. They are read in the same slot order in
            // which they were bound.
            stmt.execute();
            erro = stmt.getString(1);
            // These setters overwrite the entity with whatever the procedure returned, including
            // null if the procedure cleared a slot.
            entidade.setCurso(stmt.getString(2));
            entidade.setTurno(stmt.getString(3));
            entidade.setCurriculo(stmt.getString(4));
            entidade.setResumo(stmt.getString(5));
            entidade.setObjetivo(stmt.getString(6));
            entidade.setPublico_alvo(stmt.getString(7));
            entidade.setAvaliacao(stmt.getString(8));
            entidade.setMetodologia(stmt.getString(9));
            entidade.setFl_field_01(stmt.getString(10));
            entidade.setFl_field_02(stmt.getString(11));
            entidade.setFl_field_03(stmt.getString(12));
            entidade.setFl_field_04(stmt.getString(13));
            entidade.setFl_field_05(stmt.getString(14));
            entidade.setFl_field_06(stmt.getString(15));
            entidade.setFl_field_07(stmt.getString(16));
            entidade.setFl_field_08(stmt.getString(17));
            entidade.setFl_field_09(stmt.getString(18));
            entidade.setFl_field_10(stmt.getString(19));
            return erro;
        } catch (SQLException e) {
            // Every SQLException raised in the try, whether from preparing, binding, executing or
            // reading, is rethrown as TechneApplicationException with the driver's message,
            // whatever its error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Runs the post-insert procedure, if it exists, with the same nineteen-slot layout as
     * executePrI. Only slot 1 is registered as an output, so the entity is passed in and left
     * unchanged. Returns the procedure's error text, or null when the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_detalhes_curriculo entidade) {
        if (!existeEP("a_APoI_LY_DETALHES_CURRICULO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DETALHES_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 starts as null and is the only output. Slots 2 to 19 carry the columns in
            // getDefinicaoColunas order.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getResumo());
            stmt.setString(6, entidade.getObjetivo());
            stmt.setString(7, entidade.getPublico_alvo());
            stmt.setString(8, entidade.getAvaliacao());
            stmt.setString(9, entidade.getMetodologia());
            stmt.setString(10, entidade.getFl_field_01());
            stmt.setString(11, entidade.getFl_field_02());
            stmt.setString(12, entidade.getFl_field_03());
            stmt.setString(13, entidade.getFl_field_04());
            stmt.setString(14, entidade.getFl_field_05());
            stmt.setString(15, entidade.getFl_field_06());
            stmt.setString(16, entidade.getFl_field_07());
            stmt.setString(17, entidade.getFl_field_08());
            stmt.setString(18, entidade.getFl_field_09());
            stmt.setString(19, entidade.getFl_field_10());
            // No other slot is registered, so any change the procedure makes to column values is
            // never read into the entity.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // Same conversion as the other hooks: any SQLException becomes a
            // TechneApplicationException carrying its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Runs the pre-update procedure with thirty-seven slots: slot 1 for error text, slots 2 to 19
     * for the old entity and 20 to 37 for the new one, each block in getDefinicaoColunas order.
     * The signature lists the new entity first, but the old values are bound first. Only slot 1
     * and the new-value block are outputs, so the procedure can rewrite the incoming values while
     * the old ones are passed in but never read back.
     */
    @Override
    protected String executePrU(Ly_detalhes_curriculo entidadeNova, Ly_detalhes_curriculo entidadeVelha) {
        if (!existeEP("a_APrU_LY_DETALHES_CURRICULO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DETALHES_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Layout example: old curso goes to slot 2 and new curso to slot 20, while old
            // fl_field_10 goes to 19 and new fl_field_10 to 37. The two blocks are always 18 slots
            // apart.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setString(3, entidadeVelha.getTurno());
            stmt.setString(4, entidadeVelha.getCurriculo());
            stmt.setString(5, entidadeVelha.getResumo());
            stmt.setString(6, entidadeVelha.getObjetivo());
            stmt.setString(7, entidadeVelha.getPublico_alvo());
            stmt.setString(8, entidadeVelha.getAvaliacao());
            stmt.setString(9, entidadeVelha.getMetodologia());
            stmt.setString(10, entidadeVelha.getFl_field_01());
            stmt.setString(11, entidadeVelha.getFl_field_02());
            stmt.setString(12, entidadeVelha.getFl_field_03());
            stmt.setString(13, entidadeVelha.getFl_field_04());
            stmt.setString(14, entidadeVelha.getFl_field_05());
            stmt.setString(15, entidadeVelha.getFl_field_06());
            stmt.setString(16, entidadeVelha.getFl_field_07());
            stmt.setString(17, entidadeVelha.getFl_field_08());
            stmt.setString(18, entidadeVelha.getFl_field_09());
            stmt.setString(19, entidadeVelha.getFl_field_10());
            // The new entity's values start at slot 20, directly after the eighteen old ones.
            stmt.setString(20, entidadeNova.getCurso());
            stmt.setString(21, entidadeNova.getTurno());
            stmt.setString(22, entidadeNova.getCurriculo());
            stmt.setString(23, entidadeNova.getResumo());
            stmt.setString(24, entidadeNova.getObjetivo());
            stmt.setString(25, entidadeNova.getPublico_alvo());
            stmt.setString(26, entidadeNova.getAvaliacao());
            stmt.setString(27, entidadeNova.getMetodologia());
            stmt.setString(28, entidadeNova.getFl_field_01());
            stmt.setString(29, entidadeNova.getFl_field_02());
            stmt.setString(30, entidadeNova.getFl_field_03());
            stmt.setString(31, entidadeNova.getFl_field_04());
            stmt.setString(32, entidadeNova.getFl_field_05());
            stmt.setString(33, entidadeNova.getFl_field_06());
            stmt.setString(34, entidadeNova.getFl_field_07());
            stmt.setString(35, entidadeNova.getFl_field_08());
            stmt.setString(36, entidadeNova.getFl_field_09());
            stmt.setString(37, entidadeNova.getFl_field_10());
            // Slots 2 to 19 are not registered, so they stay input-only and this method never
            // changes the old entity.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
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
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The new entity takes the procedure's outputs from slots 20 to 37, replacing its
            // values, with null included.
            entidadeNova.setCurso(stmt.getString(20));
            entidadeNova.setTurno(stmt.getString(21));
            entidadeNova.setCurriculo(stmt.getString(22));
            entidadeNova.setResumo(stmt.getString(23));
            entidadeNova.setObjetivo(stmt.getString(24));
            entidadeNova.setPublico_alvo(stmt.getString(25));
            entidadeNova.setAvaliacao(stmt.getString(26));
            entidadeNova.setMetodologia(stmt.getString(27));
            entidadeNova.setFl_field_01(stmt.getString(28));
            entidadeNova.setFl_field_02(stmt.getString(29));
            entidadeNova.setFl_field_03(stmt.getString(30));
            entidadeNova.setFl_field_04(stmt.getString(31));
            entidadeNova.setFl_field_05(stmt.getString(32));
            entidadeNova.setFl_field_06(stmt.getString(33));
            entidadeNova.setFl_field_07(stmt.getString(34));
            entidadeNova.setFl_field_08(stmt.getString(35));
            entidadeNova.setFl_field_09(stmt.getString(36));
            entidadeNova.setFl_field_10(stmt.getString(37));
            return erro;
        } catch (SQLException e) {
            // Any SQLException here also leaves as a TechneApplicationException with the driver's
            // message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Runs the post-update procedure with the same thirty-seven-slot layout as executePrU: old
     * values in slots 2 to 19 and new values in 20 to 37. Only slot 1 is an output, so neither
     * entity is modified. Returns the error text, or null when no procedure exists.
     */
    @Override
    protected String executePoU(Ly_detalhes_curriculo entidadeNova, Ly_detalhes_curriculo entidadeVelha) {
        if (!existeEP("a_APoU_LY_DETALHES_CURRICULO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DETALHES_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setString(3, entidadeVelha.getTurno());
            stmt.setString(4, entidadeVelha.getCurriculo());
            stmt.setString(5, entidadeVelha.getResumo());
            stmt.setString(6, entidadeVelha.getObjetivo());
            stmt.setString(7, entidadeVelha.getPublico_alvo());
            stmt.setString(8, entidadeVelha.getAvaliacao());
            stmt.setString(9, entidadeVelha.getMetodologia());
            stmt.setString(10, entidadeVelha.getFl_field_01());
            stmt.setString(11, entidadeVelha.getFl_field_02());
            stmt.setString(12, entidadeVelha.getFl_field_03());
            stmt.setString(13, entidadeVelha.getFl_field_04());
            stmt.setString(14, entidadeVelha.getFl_field_05());
            stmt.setString(15, entidadeVelha.getFl_field_06());
            stmt.setString(16, entidadeVelha.getFl_field_07());
            stmt.setString(17, entidadeVelha.getFl_field_08());
            stmt.setString(18, entidadeVelha.getFl_field_09());
            stmt.setString(19, entidadeVelha.getFl_field_10());
            stmt.setString(20, entidadeNova.getCurso());
            stmt.setString(21, entidadeNova.getTurno());
            stmt.setString(22, entidadeNova.getCurriculo());
            stmt.setString(23, entidadeNova.getResumo());
            stmt.setString(24, entidadeNova.getObjetivo());
            stmt.setString(25, entidadeNova.getPublico_alvo());
            stmt.setString(26, entidadeNova.getAvaliacao());
            stmt.setString(27, entidadeNova.getMetodologia());
            stmt.setString(28, entidadeNova.getFl_field_01());
            stmt.setString(29, entidadeNova.getFl_field_02());
            stmt.setString(30, entidadeNova.getFl_field_03());
            stmt.setString(31, entidadeNova.getFl_field_04());
            stmt.setString(32, entidadeNova.getFl_field_05());
            stmt.setString(33, entidadeNova.getFl_field_06());
            stmt.setString(34, entidadeNova.getFl_field_07());
            stmt.setString(35, entidadeNova.getFl_field_08());
            stmt.setString(36, entidadeNova.getFl_field_09());
            stmt.setString(37, entidadeNova.getFl_field_10());
            // Registering only slot 1 leaves all thirty-six column slots input-only.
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
     * Runs the pre-delete procedure with the same layout and in/out handling as executePrI. All
     * nineteen slots are outputs, and after execution the entity is overwritten with slots 2 to
     * 19. Returns the error text from slot 1, or null when the procedure is absent.
     */
    @Override
    protected String executePrD(Ly_detalhes_curriculo entidade) {
        if (!existeEP("a_APrD_LY_DETALHES_CURRICULO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DETALHES_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getResumo());
            stmt.setString(6, entidade.getObjetivo());
            stmt.setString(7, entidade.getPublico_alvo());
            stmt.setString(8, entidade.getAvaliacao());
            stmt.setString(9, entidade.getMetodologia());
            stmt.setString(10, entidade.getFl_field_01());
            stmt.setString(11, entidade.getFl_field_02());
            stmt.setString(12, entidade.getFl_field_03());
            stmt.setString(13, entidade.getFl_field_04());
            stmt.setString(14, entidade.getFl_field_05());
            stmt.setString(15, entidade.getFl_field_06());
            stmt.setString(16, entidade.getFl_field_07());
            stmt.setString(17, entidade.getFl_field_08());
            stmt.setString(18, entidade.getFl_field_09());
            stmt.setString(19, entidade.getFl_field_10());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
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
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The values written back are whatever the procedure left in the slots. They replace
            // the fields of the entity the caller passed in, before the deletion proceeds.
            entidade.setCurso(stmt.getString(2));
            entidade.setTurno(stmt.getString(3));
            entidade.setCurriculo(stmt.getString(4));
            entidade.setResumo(stmt.getString(5));
            entidade.setObjetivo(stmt.getString(6));
            entidade.setPublico_alvo(stmt.getString(7));
            entidade.setAvaliacao(stmt.getString(8));
            entidade.setMetodologia(stmt.getString(9));
            entidade.setFl_field_01(stmt.getString(10));
            entidade.setFl_field_02(stmt.getString(11));
            entidade.setFl_field_03(stmt.getString(12));
            entidade.setFl_field_04(stmt.getString(13));
            entidade.setFl_field_05(stmt.getString(14));
            entidade.setFl_field_06(stmt.getString(15));
            entidade.setFl_field_07(stmt.getString(16));
            entidade.setFl_field_08(stmt.getString(17));
            entidade.setFl_field_09(stmt.getString(18));
            entidade.setFl_field_10(stmt.getString(19));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Runs the post-delete procedure, if present, passing the entity's columns as inputs and
     * reading only the error text from slot 1. The entity is not modified.
     */
    @Override
    protected String executePoD(Ly_detalhes_curriculo entidade) {
        if (!existeEP("a_APoD_LY_DETALHES_CURRICULO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DETALHES_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurriculo());
            stmt.setString(5, entidade.getResumo());
            stmt.setString(6, entidade.getObjetivo());
            stmt.setString(7, entidade.getPublico_alvo());
            stmt.setString(8, entidade.getAvaliacao());
            stmt.setString(9, entidade.getMetodologia());
            stmt.setString(10, entidade.getFl_field_01());
            stmt.setString(11, entidade.getFl_field_02());
            stmt.setString(12, entidade.getFl_field_03());
            stmt.setString(13, entidade.getFl_field_04());
            stmt.setString(14, entidade.getFl_field_05());
            stmt.setString(15, entidade.getFl_field_06());
            stmt.setString(16, entidade.getFl_field_07());
            stmt.setString(17, entidade.getFl_field_08());
            stmt.setString(18, entidade.getFl_field_09());
            stmt.setString(19, entidade.getFl_field_10());
            // Slot 1 is the only registered output, as in the other post-operation hooks.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // As in the other procedure hooks, any SQLException ends as a
            // TechneApplicationException carrying the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
}
