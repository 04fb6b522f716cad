/*
 * Supplies the generic ServicoDAO machinery with everything specific to the LY_BOLSA_PROMOCAO
 * table and its Ly_bolsa_promocao entity: column metadata, message lookup, validation hooks, and
 * calls to optional stored procedures around insert, update and delete. Each validator that
 * rejects a row throws LyceumException with text from getErrorMessage. That method prefers a
 * MensagemLyceum entry and falls back to a built-in Portuguese default. The field, primary-key,
 * foreign-key and reference checks each branch on the OperacaoDAO value they receive. The
 * procedure hooks first ask existeEP whether their procedure exists, then pass the 20 columns in
 * the order getDefinicaoColunas lists them, behind a message slot in position 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_bolsa_promocao;

/**
 * The class is abstract, so it works through a subclass. The type argument binds every hook below
 * to Ly_bolsa_promocao, while getRepositorio and existeEP are inherited rather than declared here.
 */
public abstract class ServicoBolsaPromocaoDAOBase extends ServicoDAO<Ly_bolsa_promocao> {

    /**
     * Names the table the inherited machinery works against. The same upper-case name ends every
     * stored procedure name called below, such as a_APrI_LY_BOLSA_PROMOCAO.
     */
    public String getTabela() {
        return "LY_BOLSA_PROMOCAO";
    }

    /**
     * Builds a new list on every call, so a caller that edits the result does not affect later
     * calls. Each column is one DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna.
     * The 20 entries appear in the same order as parameters 2 to 21 of every procedure call in
     * this class.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap id_bolsa_promocao = new DataMap();
        // The size 10 here matches the limit validarTamanhoCampos applies to the id's decimal
        // text, and the id is the column the reference checks search for in child tables.
        id_bolsa_promocao.put("nomeColuna", "ID_BOLSA_PROMOCAO");
        id_bolsa_promocao.put("tipoColuna", "T_NUMERO");
        id_bolsa_promocao.put("tamanhoColuna", 10);
        listaColunas.add(id_bolsa_promocao);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        // The size 2000 is the same character limit validarTamanhoCampos enforces on descricao,
        // which validarNull also requires to be present.
        descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
        descricao.put("tamanhoColuna", 2000);
        listaColunas.add(descricao);

        DataMap tipo_bolsa = new DataMap();
        tipo_bolsa.put("nomeColuna", "TIPO_BOLSA");
        // tipo_bolsa is required by validarNull, limited to 20 characters, and checked against
        // LY_TIPO_BOLSA on insert and alter.
        tipo_bolsa.put("tipoColuna", "T_CODIGO");
        tipo_bolsa.put("tamanhoColuna", 20);
        listaColunas.add(tipo_bolsa);

        DataMap perc_valor = new DataMap();
        perc_valor.put("nomeColuna", "PERC_VALOR");
        // The entity holds perc_valor as a String, so the 15 here is checked as a plain character
        // count, and validarNull requires it.
        perc_valor.put("tipoColuna", "T_TIPO_TAXA");
        perc_valor.put("tamanhoColuna", 15);
        listaColunas.add(perc_valor);

        DataMap valor = new DataMap();
        valor.put("nomeColuna", "VALOR");
        // The 14 is the digit count that validarTamanhoCampos compares against after rounding
        // valor to six decimal places.
        valor.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
        valor.put("tamanhoColuna", 14);
        listaColunas.add(valor);

        DataMap motivo = new DataMap();
        motivo.put("nomeColuna", "MOTIVO");
        // motivo is optional. Its only rule is the 50-character limit in validarTamanhoCampos.
        motivo.put("tipoColuna", "T_ALFAMEDIUM");
        motivo.put("tamanhoColuna", 50);
        listaColunas.add(motivo);

        DataMap dtini = new DataMap();
        dtini.put("nomeColuna", "DTINI");
        // The four date columns carry size 23 but have no length rule in validarTamanhoCampos.
        // They travel to the procedures as java.sql.Timestamp values.
        dtini.put("tipoColuna", "T_DATA");
        dtini.put("tamanhoColuna", 23);
        listaColunas.add(dtini);

        DataMap dtfim = new DataMap();
        dtfim.put("nomeColuna", "DTFIM");
        dtfim.put("tipoColuna", "T_DATA");
        dtfim.put("tamanhoColuna", 23);
        listaColunas.add(dtfim);

        DataMap dtini_validade = new DataMap();
        dtini_validade.put("nomeColuna", "DTINI_VALIDADE");
        dtini_validade.put("tipoColuna", "T_DATA");
        dtini_validade.put("tamanhoColuna", 23);
        listaColunas.add(dtini_validade);

        DataMap dtfim_validade = new DataMap();
        dtfim_validade.put("nomeColuna", "DTFIM_VALIDADE");
        dtfim_validade.put("tipoColuna", "T_DATA");
        dtfim_validade.put("tamanhoColuna", 23);
        listaColunas.add(dtfim_validade);

        DataMap entidade = new DataMap();
        entidade.put("nomeColuna", "ENTIDADE");
        // entidade is optional and limited to 50 characters, like motivo.
        entidade.put("tipoColuna", "T_ALFAMEDIUM");
        entidade.put("tamanhoColuna", 50);
        listaColunas.add(entidade);

        DataMap mesini = new DataMap();
        mesini.put("nomeColuna", "MESINI");
        // Months are checked by the length of their decimal text, so the size 2 lets 12 through
        // and rejects 100. mesini is required, while mesfim below is not.
        mesini.put("tipoColuna", "T_MES");
        mesini.put("tamanhoColuna", 2);
        listaColunas.add(mesini);

        DataMap mesfim = new DataMap();
        mesfim.put("nomeColuna", "MESFIM");
        mesfim.put("tipoColuna", "T_MES");
        mesfim.put("tamanhoColuna", 2);
        listaColunas.add(mesfim);

        DataMap anoini = new DataMap();
        anoini.put("nomeColuna", "ANOINI");
        // Years share the same text-length rule with a limit of 4 digits. anoini is required and
        // anofim is optional.
        anoini.put("tipoColuna", "T_ANO");
        anoini.put("tamanhoColuna", 4);
        listaColunas.add(anoini);

        DataMap anofim = new DataMap();
        anofim.put("nomeColuna", "ANOFIM");
        anofim.put("tipoColuna", "T_ANO");
        anofim.put("tamanhoColuna", 4);
        listaColunas.add(anofim);

        DataMap unidade_ens = new DataMap();
        unidade_ens.put("nomeColuna", "UNIDADE_ENS");
        // The five code columns that follow share a 20-character limit. Four of them, every one
        // except curriculo, are also looked up in their own tables by the foreign-key checks.
        unidade_ens.put("tipoColuna", "T_CODIGO");
        unidade_ens.put("tamanhoColuna", 20);
        listaColunas.add(unidade_ens);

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
        // curriculo only has the length rule; no foreign-key method in this class queries another
        // table for it.
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", 20);
        listaColunas.add(curriculo);

        DataMap unidade_fis = new DataMap();
        unidade_fis.put("nomeColuna", "UNIDADE_FIS");
        unidade_fis.put("tipoColuna", "T_CODIGO");
        unidade_fis.put("tamanhoColuna", 20);
        listaColunas.add(unidade_fis);

        // The caller receives all 20 definitions in the fixed order they were added.
        return listaColunas;
    }

    /**
     * Turns a message key into display text by comparing it against each known key in turn. On a
     * match, MensagemLyceum.get is consulted: a reply different from the key counts as a
     * configured message and is returned, otherwise the built-in Portuguese text is used. A key
     * that matches no branch is returned unchanged, so an unknown key shows up as raw text instead
     * of failing. A null key throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {

        // Raised by validarNull only when its validaIdentity flag is true, which validarCampos
        // passes for removal and alteration.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.campo.id_bolsa_promocao.nao.informado")) {
            // A lookup that echoes the key back is treated as having no entry. When an entry
            // exists, the lookup runs a second time on the return line.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id_bolsa_promocao não informado.";
        }
        // Raised when the id's decimal text exceeds 10 characters.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.id_bolsa_promocao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id_bolsa_promocao não permitido.";
        }

        // The not-informed keys cover exactly the seven fields validarNull tests: id, descricao,
        // tipo_bolsa, perc_valor, valor, mesini and anoini.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo descricao não informado.";
        }
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo descricao não permitido.";
        }

        // Raised both when tipo_bolsa is absent here and, through the length key below, when it
        // exceeds 20 characters.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.campo.tipo_bolsa.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo tipo_bolsa não informado.";
        }
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.tipo_bolsa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo tipo_bolsa não permitido.";
        }

        // perc_valor is text in the entity, so both of its keys relate to string checks.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.campo.perc_valor.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo perc_valor não informado.";
        }
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.perc_valor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo perc_valor não permitido.";
        }

        // Raised when validarNull finds valor absent; the size key below is raised after rounding.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.campo.valor.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo valor não informado.";
        }
        // Raised when valor, rounded half-up to six places with trailing zeros removed, has more
        // than 14 significant digits.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.valor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor não permitido.";
        }
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.precisao.campo.valor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor não permitido.";
        }

        // The optional fields from here on have only a size key, because validarNull never asks
        // for them.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.motivo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo motivo não permitido.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.entidade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo entidade não permitido.";
        }

        // mesini has both keys since it is required and length checked; mesfim below only has the
        // size key.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.campo.mesini.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo mesini não informado.";
        }
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.mesini.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo mesini não permitido.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.mesfim.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo mesfim não permitido.";
        }

        // anoini is the other required date-part field, with both a presence key and a size key.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.campo.anoini.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo anoini não informado.";
        }
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.anoini.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo anoini não permitido.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.anofim.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo anofim não permitido.";
        }

        // The five code-column size keys share the same 20-character rule in validarTamanhoCampos.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo unidade_ens não permitido.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso não permitido.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo turno não permitido.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curriculo não permitido.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo unidade_fis não permitido.";
        }

        // validarPrimaryKey uses this one key for both a removal and an alteration whose key
        // cannot be found.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.bolsapromocao.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "BolsaPromocao não cadastrado.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.bolsapromocao.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "BolsaPromocao já cadastrado.";
        }

        // The foreign-key validators build these keys at run time from the operation text, so each
        // related table needs one insercao key and one alteracao key to get a readable message.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Curso associado a BolsaPromocao.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Curso associado a BolsaPromocao.";
        }

        // This pair covers a tipo_bolsa that has no row in LY_TIPO_BOLSA.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.insercao.nao.permitida.nao.existe.tipobolsa.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe TipoBolsa associado a BolsaPromocao.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.tipobolsa.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe TipoBolsa associado a BolsaPromocao.";
        }

        // This pair covers a turno that has no row in LY_TURNO.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Turno associado a BolsaPromocao.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Turno associado a BolsaPromocao.";
        }

        // This pair covers a unidade_fis that has no row in LY_UNIDADE_FISICA.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe UnidadeFisica associado a BolsaPromocao.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe UnidadeFisica associado a BolsaPromocao.";
        }

        // This pair covers a unidade_ens that has no row in LY_UNIDADE_ENSINO.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe UnidadeEnsino associado a BolsaPromocao.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.bolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe UnidadeEnsino associado a BolsaPromocao.";
        }

        // Built by validarReferenceLyBolsaLyBolsaPromocaoFk with the operation text remocao, when
        // a LY_BOLSA row still points at this id.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.remocao.nao.permitida.existe.bolsapromocao.associado.a.bolsa")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe BolsaPromocao associado a Bolsa.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.alteracao.nao.permitida.existe.bolsapromocao.associado.a.bolsa")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe BolsaPromocao associado a Bolsa.";
        }

        // Built by validarReferenceLyGrupoBolsaPromLyBolsaPromFk when LY_GRUPO_BOLSA_PROMOCAO
        // still holds this id.
        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.remocao.nao.permitida.existe.bolsapromocao.associado.a.grupobolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe BolsaPromocao associado a GrupoBolsaPromocao.";
        }

        if (chave.equals("lyceum.ly_bolsa_promocao.cadastro.alteracao.nao.permitida.existe.bolsapromocao.associado.a.grupobolsapromocao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe BolsaPromocao associado a GrupoBolsaPromocao.";
        }

        // Any key not listed above, including one built from an unexpected operation text, comes
        // back as the key itself.
        return chave;
    }

    /**
     * Valida se os campos NOT NULL da tabela estão preenchidos. Levanta
     * exception se não estiver.
     *
     * @param entidade
     * @param validaIdentity
     */
    protected void validarNull(Ly_bolsa_promocao entidade, boolean validaIdentity) {

        // validarCampos passes false on insert, so a row without an id is accepted there, and true
        // on removal and alteration. Checks run in column order and the first failure throws, so
        // one call reports at most one missing field.
        if (Validacoes.ehNullOuVazio(entidade.getId_bolsa_promocao()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.campo.id_bolsa_promocao.nao.informado"));
        }

        // Every presence test delegates to Validacoes.ehNullOuVazio and does not itself look at
        // the field's type.
        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.campo.descricao.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getTipo_bolsa())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.campo.tipo_bolsa.nao.informado"));
        }

        // perc_valor is a String, so it goes through the same helper as the other text fields.
        if (Validacoes.ehNullOuVazio(entidade.getPerc_valor())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.campo.perc_valor.nao.informado"));
        }

        // valor is a BigDecimal, and the same helper decides whether it counts as absent.
        if (Validacoes.ehNullOuVazio(entidade.getValor())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.campo.valor.nao.informado"));
        }

        // Only the start month and start year are required. The end month and year, all four dates
        // and every code column may be left null.
        if (Validacoes.ehNullOuVazio(entidade.getMesini())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.campo.mesini.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getAnoini())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.campo.anoini.nao.informado"));
        }
    }

    /**
     * Verifica se seus atributos conforme a modelagem.
     *
     * @param entidade
     */
    protected void validarTamanhoCampos(Ly_bolsa_promocao entidade) {

        // Numeric fields are measured by the length of their toString text, so a minus sign
        // counts. For example, 12345678901 has 11 characters and fails, while -123456789 has 10
        // and passes. A null field skips its check and is left to validarNull.
        if (entidade.getId_bolsa_promocao() != null && entidade.getId_bolsa_promocao().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.id_bolsa_promocao.nao.permitido"));
        }
        // String fields are measured in Java chars, so a 2000-character descricao passes and 2001
        // characters fail.
        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        if (entidade.getTipo_bolsa() != null && entidade.getTipo_bolsa().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.tipo_bolsa.nao.permitido"));
        }
        if (entidade.getPerc_valor() != null && entidade.getPerc_valor().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.perc_valor.nao.permitido"));
        }
        // valor is compared by significant digits after rounding. For example, 12345678.1234567
        // rounds half-up to 12345678.123457, which has 14 digits and passes. By contrast,
        // 123456789.1234567 becomes 123456789.123457, which has 15 digits and fails.
        BigDecimal number = entidade.getValor();
        if (!Validacoes.ehNullOuVazio(number)) {
            // BigDecimal is immutable, so the rounded value only lives in the local variable and
            // the entity keeps the value it was given.
            number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null) {
                if (number.precision() > 14) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.valor.nao.permitido"));
                }
            }
        }
        if (entidade.getMotivo() != null && entidade.getMotivo().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.motivo.nao.permitido"));
        }
        if (entidade.getEntidade() != null && entidade.getEntidade().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.entidade.nao.permitido"));
        }
        // Month limits act on decimal text: 12 passes, 100 fails, and a negative month such as -5
        // has two characters and passes.
        if (entidade.getMesini() != null && entidade.getMesini().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.mesini.nao.permitido"));
        }
        if (entidade.getMesfim() != null && entidade.getMesfim().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.mesfim.nao.permitido"));
        }
        // Years follow the same rule with four characters, so any four-digit year passes and 12345
        // fails.
        if (entidade.getAnoini() != null && entidade.getAnoini().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.anoini.nao.permitido"));
        }
        if (entidade.getAnofim() != null && entidade.getAnofim().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.anofim.nao.permitido"));
        }
        // The five code columns each stop at 20 characters, the size their definitions declare.
        if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
        }
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.curso.nao.permitido"));
        }
        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.turno.nao.permitido"));
        }
        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }
        if (entidade.getUnidade_fis() != null && entidade.getUnidade_fis().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {
        // Picks which row to validate from the operation. Insert checks the new row and allows a
        // missing id. Removal checks the old row with the id required. Alteration checks the new
        // row and then the old one, both with the id required. Any other OperacaoDAO value returns
        // without checks.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);

        } else if (operacao == OperacaoDAO.REMOCAO) {
            // The old row is held to the same required-field and size rules, so a removal throws
            // if the row passed in lacks, for instance, descricao.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);

        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new row is checked first, so when both rows break a rule the message reflects
            // the new row.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override
    protected void validarPrimaryKey(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // For removal the old row must carry a key that existePK finds; a null key throws the
        // not-registered message without querying the repository.
        if (operacao == OperacaoDAO.REMOCAO
                && (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_bolsa_promocao.class))) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.bolsapromocao.nao.cadastrado"));

        } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_bolsa_promocao.class)) {

            // For alteration, a null key on the new row skips the lookup, so only a present key
            // that existePK cannot find is rejected. Insertion is not examined by this method.
            throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro.bolsapromocao.nao.cadastrado"));
        }
    }
    ////////////////////VALIDAÇOES FK's
    /*
     * fk, campo, operacoes, tabela
     * LyBolsaPromLyCurso, curso, ALTERACAO,INSERCAO, Ly_curso
     * LyBolsaPromLyTipoBolsa, tipo_bolsa, ALTERACAO,INSERCAO, Ly_tipo_bolsa
     * LyBolsaPromLyTurno, turno, ALTERACAO,INSERCAO, Ly_turno
     * LyBolsaPromLyUnidadeFis, unidade_fis, ALTERACAO,INSERCAO, Ly_unidade_fisica
     * LyBolsaPromLyUnidEns, unidade_ens, ALTERACAO,INSERCAO, Ly_unidade_ensino

     *
     */

    protected void validarForeignKeyLyBolsaPromLyCursoFk(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // Runs only for insert and alter, and a null curso is accepted without a query. Removal
        // passes straight through.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCurso() == null) {
                return;
            }
            // On alter an unchanged curso is not looked up again. If the old value was null,
            // equals returns false and the new value is queried.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                return;
            }
            // The value is bound as the named parameter :curso from the map instead of being
            // placed in the SQL text. Any matching LY_CURSO row is enough.
            String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = " + ":curso" + " ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("curso", entidadeNova.getCurso());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key takes the operation's toString in lower case. When that text is the
                // constant name, ALTERACAO yields
                // lyceum.ly_bolsa_promocao.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.bolsapromocao,
                // a key getErrorMessage knows; any other text would show the raw key.
                throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.bolsapromocao"));
            }
        }
    }

    protected void validarForeignKeyLyBolsaPromLyTipoBolsaFk(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // Same pattern for tipo_bolsa: insert and alter only, null skipped, and an unchanged value
        // on alter skipped.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getTipo_bolsa() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_bolsa().equals(entidadeVelha.getTipo_bolsa())) {
                return;
            }
            // Looks for the tipo_bolsa code in LY_TIPO_BOLSA through the named parameter
            // :tipo_bolsa.
            String query = " SELECT DISTINCT 1 FROM LY_TIPO_BOLSA WHERE  LY_TIPO_BOLSA.TIPO_BOLSA = " + ":tipo_bolsa" + " ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipo_bolsa", entidadeNova.getTipo_bolsa());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipobolsa.associado.a.bolsapromocao"));
            }
        }
    }

    protected void validarForeignKeyLyBolsaPromLyTurnoFk(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // Same pattern for turno: insert and alter only, null skipped, and an unchanged value on
        // alter skipped.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getTurno() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTurno().equals(entidadeVelha.getTurno())) {
                return;
            }
            // Looks for the turno code in LY_TURNO through the named parameter :turno.
            String query = " SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = " + ":turno" + " ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeNova.getTurno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turno.associado.a.bolsapromocao"));
            }
        }
    }

    protected void validarForeignKeyLyBolsaPromLyUnidadeFisFk(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // Same pattern for unidade_fis, whose related table is named LY_UNIDADE_FISICA.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_fis() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis())) {
                return;
            }
            // The entity field unidade_fis is matched against the column
            // LY_UNIDADE_FISICA.UNIDADE_FIS.
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = " + ":unidade_fis" + " ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_fis", entidadeNova.getUnidade_fis());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadefisica.associado.a.bolsapromocao"));
            }
        }
    }

    protected void validarForeignKeyLyBolsaPromLyUnidEnsFk(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // Same pattern for unidade_ens, whose related table is named LY_UNIDADE_ENSINO.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_ens() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens())) {
                return;
            }
            // The entity field unidade_ens is matched against the column
            // LY_UNIDADE_ENSINO.UNIDADE_ENS.
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = " + ":unidade_ens" + " ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_ens", entidadeNova.getUnidade_ens());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.bolsapromocao"));
            }
        }
    }

    @Override
    protected void validarForeignKey(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // Runs the five lookups in a fixed order: curso, tipo_bolsa, turno, unidade_fis,
        // unidade_ens. The first one that fails throws and stops the rest. On removal all five
        // return without querying.
        validarForeignKeyLyBolsaPromLyCursoFk(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyLyBolsaPromLyTipoBolsaFk(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyLyBolsaPromLyTurnoFk(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyLyBolsaPromLyUnidadeFisFk(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyLyBolsaPromLyUnidEnsFk(entidadeVelha, entidadeNova, operacao);
    }

    ////////////////////VALIDAÇOES FK's REFERENCE
    /*
     * fkRef, campo, operacoes, tabela
     * LyBolsaLyBolsaPromocao, bolsa_promocao, REMOCAO, Ly_bolsa
     * LyGrupoBolsaPromLyBolsaProm, id_bolsa_promocao, REMOCAO, Ly_grupo_bolsa_promocao

     *
     */

    protected void validarReferenceLyBolsaLyBolsaPromocaoFk(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // Only removal is checked. The old row's id is searched among LY_BOLSA rows, and any match
        // blocks the removal.
        if (operacao == OperacaoDAO.REMOCAO) {

            // The child column is BOLSA_PROMOCAO, while the bound name is :id_bolsa_promocao. The
            // map key must match the placeholder, not the column.
            String query = " SELECT DISTINCT 1 FROM LY_BOLSA WHERE  LY_BOLSA.BOLSA_PROMOCAO = " + ":id_bolsa_promocao" + " ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id_bolsa_promocao", entidadeVelha.getId_bolsa_promocao());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.bolsapromocao.associado.a.bolsa"));
            }
        }
    }

    protected void validarReferenceLyGrupoBolsaPromLyBolsaPromFk(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // Only removal is checked. Any LY_GRUPO_BOLSA_PROMOCAO row holding the old id blocks it.
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1 FROM LY_GRUPO_BOLSA_PROMOCAO WHERE  LY_GRUPO_BOLSA_PROMOCAO.ID_BOLSA_PROMOCAO = " + ":id_bolsa_promocao" + " ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id_bolsa_promocao", entidadeVelha.getId_bolsa_promocao());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bolsa_promocao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.bolsapromocao.associado.a.grupobolsapromocao"));
            }
        }
    }

    @Override
    protected void validarReferencias(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

        // Both child tables are searched in order, LY_BOLSA first, and the first match throws.
        // Insert and alter pass through both without a query.
        validarReferenceLyBolsaLyBolsaPromocaoFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceLyGrupoBolsaPromLyBolsaPromFk(entidadeVelha, entidadeNova, operacao);
    }

    @Override
    protected String executePrI(Ly_bolsa_promocao entidade) {
        // The procedure is optional. When existeEP does not find it, the hook returns null without
        // preparing a statement, which differs from the empty-string start value of erro.
        if (!existeEP("a_APrI_LY_BOLSA_PROMOCAO")) {
            return null;
        }

        // The connection comes from the repository and is not closed here. Only the
        // CallableStatement is closed, by try-with-resources.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // There are 21 placeholders: slot 1 carries the message, and slots 2 to 21 carry the
        // columns in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BOLSA_PROMOCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Slot 1 starts as SQL NULL. Once it is registered as an out parameter below, it
            // becomes in-out, so the procedure can write a message into it.
            stmt.setString(1, (String) null);
            // The id is sent as a BigDecimal built from its long value, and a null id goes as SQL
            // NULL.
            stmt.setBigDecimal(2, entidade.getId_bolsa_promocao() != null ? new BigDecimal(entidade.getId_bolsa_promocao()
                    .longValue()) : null);
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getTipo_bolsa());
            stmt.setString(5, entidade.getPerc_valor());
            // valor is passed unchanged, keeping its own scale; the six-place rounding in
            // validarTamanhoCampos does not apply here.
            stmt.setBigDecimal(6, entidade.getValor());
            stmt.setString(7, entidade.getMotivo());
            // Each date is sent as a java.sql.Timestamp built from its millisecond value. A null
            // date is sent as SQL NULL.
            stmt.setTimestamp(8, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
            stmt.setTimestamp(9, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setTimestamp(10, entidade.getDtini_validade() != null ? new java.sql.Timestamp(entidade.getDtini_validade().getTime())
                    : null);
            stmt.setTimestamp(11, entidade.getDtfim_validade() != null ? new java.sql.Timestamp(entidade.getDtfim_validade().getTime())
                    : null);
            stmt.setString(12, entidade.getEntidade());
            // Months go as BigDecimal built from byteValue and years from shortValue, so a month
            // of 3 arrives as the numeric 3.
            stmt.setBigDecimal(13, entidade.getMesini() != null ? new BigDecimal(entidade.getMesini().byteValue()) : null);
            stmt.setBigDecimal(14, entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim().byteValue()) : null);
            stmt.setBigDecimal(15, entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini().shortValue()) : null);
            stmt.setBigDecimal(16, entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim().shortValue()) : null);
            stmt.setString(17, entidade.getUnidade_ens());
            stmt.setString(18, entidade.getCurso());
            stmt.setString(19, entidade.getTurno());
            stmt.setString(20, entidade.getCurriculo());
            stmt.setString(21, entidade.getUnidade_fis());

            // Every slot is registered, not only slot 1, which makes each column in-out. The
            // procedure may return a changed value for any column, and each one is copied back
            // into entidade below.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.DECIMAL);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.TIMESTAMP);
            stmt.registerOutParameter(10, Types.TIMESTAMP);
            stmt.registerOutParameter(11, Types.TIMESTAMP);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.NUMERIC);
            stmt.registerOutParameter(16, Types.NUMERIC);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.execute();

            // The procedure's message is what the hook returns. It stays null when the procedure
            // leaves slot 1 NULL.
            erro = stmt.getString(1);
            // getLong returns 0 for SQL NULL, so getString is read first to tell NULL apart and
            // keep a null id instead of 0.
            entidade.setId_bolsa_promocao(stmt.getString(2) != null ? stmt.getLong(2) : null);
            entidade.setDescricao(stmt.getString(3));
            entidade.setTipo_bolsa(stmt.getString(4));
            entidade.setPerc_valor(stmt.getString(5));
            entidade.setValor(stmt.getBigDecimal(6));
            entidade.setMotivo(stmt.getString(7));
            // The date out parameters are registered as TIMESTAMP and read with getTimestamp, so
            // the entity receives java.sql.Timestamp values.
            entidade.setDtini(stmt.getTimestamp(8));
            entidade.setDtfim(stmt.getTimestamp(9));
            entidade.setDtini_validade(stmt.getTimestamp(10));
            entidade.setDtfim_validade(stmt.getTimestamp(11));
            entidade.setEntidade(stmt.getString(12));
            // The same NULL test guards the byte and short reads, so a NULL month or year stays
            // null instead of becoming 0.
            entidade.setMesini(stmt.getString(13) != null ? stmt.getByte(13) : null);
            entidade.setMesfim(stmt.getString(14) != null ? stmt.getByte(14) : null);
            entidade.setAnoini(stmt.getString(15) != null ? stmt.getShort(15) : null);
            entidade.setAnofim(stmt.getString(16) != null ? stmt.getShort(16) : null);
            // Text columns are copied straight across, and SQL NULL becomes null through
            // getString.
            entidade.setUnidade_ens(stmt.getString(17));
            entidade.setCurso(stmt.getString(18));
            entidade.setTurno(stmt.getString(19));
            entidade.setCurriculo(stmt.getString(20));
            entidade.setUnidade_fis(stmt.getString(21));

        } catch (SQLException e) {
            // Whatever the error code, only the driver's message is passed on in a
            // TechneApplicationException, so callers see one exception type from every procedure
            // hook.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Callers receive null if the procedure is absent, otherwise whatever the procedure left
        // in slot 1.
        return erro;

    }

    @Override
    protected String executePoI(Ly_bolsa_promocao entidade) {

        // Same null-when-absent rule as the pre-insert hook.
        if (!existeEP("a_APoI_LY_BOLSA_PROMOCAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Uses the same 21 slots, in the same order, as the pre-insert call.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BOLSA_PROMOCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, (String) null);
            stmt.setBigDecimal(2, entidade.getId_bolsa_promocao() != null ? new BigDecimal(entidade.getId_bolsa_promocao()
                    .longValue()) : null);
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getTipo_bolsa());
            stmt.setString(5, entidade.getPerc_valor());
            stmt.setBigDecimal(6, entidade.getValor());
            stmt.setString(7, entidade.getMotivo());
            stmt.setTimestamp(8, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
            stmt.setTimestamp(9, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setTimestamp(10, entidade.getDtini_validade() != null ? new java.sql.Timestamp(entidade.getDtini_validade().getTime())
                    : null);
            stmt.setTimestamp(11, entidade.getDtfim_validade() != null ? new java.sql.Timestamp(entidade.getDtfim_validade().getTime())
                    : null);
            stmt.setString(12, entidade.getEntidade());
            stmt.setBigDecimal(13, entidade.getMesini() != null ? new BigDecimal(entidade.getMesini().byteValue()) : null);
            stmt.setBigDecimal(14, entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim().byteValue()) : null);
            stmt.setBigDecimal(15, entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini().shortValue()) : null);
            stmt.setBigDecimal(16, entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim().shortValue()) : null);
            stmt.setString(17, entidade.getUnidade_ens());
            stmt.setString(18, entidade.getCurso());
            stmt.setString(19, entidade.getTurno());
            stmt.setString(20, entidade.getCurriculo());
            stmt.setString(21, entidade.getUnidade_fis());

            // Only slot 1 is registered as out, so slots 2 to 21 are input only and this call
            // leaves entidade unchanged.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // The message slot is the only value read back after execution.
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // As in the other hooks, every SQLException becomes a TechneApplicationException
            // carrying only its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    @Override
    protected String executePrU(Ly_bolsa_promocao entidadeNova, Ly_bolsa_promocao entidadeVelha) {

        // The parameters arrive as new row first, old row second, but the procedure receives the
        // old row first.
        if (!existeEP("a_APrU_LY_BOLSA_PROMOCAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // There are 41 placeholders: slot 1 for the message, slots 2 to 21 for the old row, and
        // slots 22 to 41 for the new row, each block in getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BOLSA_PROMOCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            // The message slot starts as SQL NULL, as in the single-row hooks.
            stmt.setString(1, (String) null);

            // Params de antes
            stmt.setBigDecimal(2, entidadeVelha.getId_bolsa_promocao() != null ? new BigDecimal(entidadeVelha.getId_bolsa_promocao()
                    .longValue()) : null);
            // Old-row columns fill slots 3 to 21 after the id in slot 2, using the same
            // null-to-SQL-NULL conversions as the insert hooks.
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getTipo_bolsa());
            stmt.setString(5, entidadeVelha.getPerc_valor());
            stmt.setBigDecimal(6, entidadeVelha.getValor());
            stmt.setString(7, entidadeVelha.getMotivo());
            stmt.setTimestamp(8, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
            stmt.setTimestamp(9, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
            stmt.setTimestamp(10, entidadeVelha.getDtini_validade() != null ? new java.sql.Timestamp(entidadeVelha.getDtini_validade().getTime()) : null);
            stmt.setTimestamp(11, entidadeVelha.getDtfim_validade() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim_validade().getTime()) : null);
            stmt.setString(12, entidadeVelha.getEntidade());
            stmt.setBigDecimal(13, entidadeVelha.getMesini() != null ? new BigDecimal(entidadeVelha.getMesini().byteValue()) : null);
            stmt.setBigDecimal(14, entidadeVelha.getMesfim() != null ? new BigDecimal(entidadeVelha.getMesfim().byteValue()) : null);
            stmt.setBigDecimal(15, entidadeVelha.getAnoini() != null ? new BigDecimal(entidadeVelha.getAnoini().shortValue()) : null);
            stmt.setBigDecimal(16, entidadeVelha.getAnofim() != null ? new BigDecimal(entidadeVelha.getAnofim().shortValue()) : null);
            stmt.setString(17, entidadeVelha.getUnidade_ens());
            stmt.setString(18, entidadeVelha.getCurso());
            stmt.setString(19, entidadeVelha.getTurno());
            stmt.setString(20, entidadeVelha.getCurriculo());
            stmt.setString(21, entidadeVelha.getUnidade_fis());

            // Params de depois
            stmt.setBigDecimal(22, entidadeNova.getId_bolsa_promocao() != null ? new BigDecimal(entidadeNova.getId_bolsa_promocao().longValue()) : null);
            // Each new value sits 20 slots after its old counterpart. For example, descricao is
            // slot 3 before and slot 23 after, and unidade_fis is slot 21 before and slot 41
            // after.
            stmt.setString(23, entidadeNova.getDescricao());
            stmt.setString(24, entidadeNova.getTipo_bolsa());
            stmt.setString(25, entidadeNova.getPerc_valor());
            stmt.setBigDecimal(26, entidadeNova.getValor());
            stmt.setString(27, entidadeNova.getMotivo());
            stmt.setTimestamp(28, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
            stmt.setTimestamp(29, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
            stmt.setTimestamp(30, entidadeNova.getDtini_validade() != null ? new java.sql.Timestamp(entidadeNova.getDtini_validade().getTime()) : null);
            stmt.setTimestamp(31, entidadeNova.getDtfim_validade() != null ? new java.sql.Timestamp(entidadeNova.getDtfim_validade().getTime()) : null);
            stmt.setString(32, entidadeNova.getEntidade());
            stmt.setBigDecimal(33, entidadeNova.getMesini() != null ? new BigDecimal(entidadeNova.getMesini().byteValue()) : null);
            stmt.setBigDecimal(34, entidadeNova.getMesfim() != null ? new BigDecimal(entidadeNova.getMesfim().byteValue()) : null);
            stmt.setBigDecimal(35, entidadeNova.getAnoini() != null ? new BigDecimal(entidadeNova.getAnoini().shortValue()) : null);
            stmt.setBigDecimal(36, entidadeNova.getAnofim() != null ? new BigDecimal(entidadeNova.getAnofim().shortValue()) : null);
            stmt.setString(37, entidadeNova.getUnidade_ens());
            stmt.setString(38, entidadeNova.getCurso());
            stmt.setString(39, entidadeNova.getTurno());
            stmt.setString(40, entidadeNova.getCurriculo());
            stmt.setString(41, entidadeNova.getUnidade_fis());

            // Only slot 1 and the new-row slots 22 to 41 are registered as out. The old values in
            // slots 2 to 21 stay input only, so the procedure can adjust the new row but cannot
            // hand back the old one.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.NUMERIC);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.DECIMAL);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.TIMESTAMP);
            stmt.registerOutParameter(29, Types.TIMESTAMP);
            stmt.registerOutParameter(30, Types.TIMESTAMP);
            stmt.registerOutParameter(31, Types.TIMESTAMP);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.NUMERIC);
            stmt.registerOutParameter(34, Types.NUMERIC);
            stmt.registerOutParameter(35, Types.NUMERIC);
            stmt.registerOutParameter(36, Types.NUMERIC);
            stmt.registerOutParameter(37, Types.VARCHAR);
            stmt.registerOutParameter(38, Types.VARCHAR);
            stmt.registerOutParameter(39, Types.VARCHAR);
            stmt.registerOutParameter(40, Types.VARCHAR);
            stmt.registerOutParameter(41, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);
            // Results are copied into entidadeNova only; entidadeVelha keeps what was passed in.
            // The getString test again keeps a NULL id from turning into 0.
            entidadeNova.setId_bolsa_promocao(stmt.getString(22) != null ? stmt.getLong(22) : null);
            entidadeNova.setDescricao(stmt.getString(23));
            entidadeNova.setTipo_bolsa(stmt.getString(24));
            entidadeNova.setPerc_valor(stmt.getString(25));
            entidadeNova.setValor(stmt.getBigDecimal(26));
            entidadeNova.setMotivo(stmt.getString(27));
            entidadeNova.setDtini(stmt.getTimestamp(28));
            entidadeNova.setDtfim(stmt.getTimestamp(29));
            entidadeNova.setDtini_validade(stmt.getTimestamp(30));
            entidadeNova.setDtfim_validade(stmt.getTimestamp(31));
            entidadeNova.setEntidade(stmt.getString(32));
            // Months and years use the same NULL test before getByte and getShort.
            entidadeNova.setMesini(stmt.getString(33) != null ? stmt.getByte(33) : null);
            entidadeNova.setMesfim(stmt.getString(34) != null ? stmt.getByte(34) : null);
            entidadeNova.setAnoini(stmt.getString(35) != null ? stmt.getShort(35) : null);
            entidadeNova.setAnofim(stmt.getString(36) != null ? stmt.getShort(36) : null);
            entidadeNova.setUnidade_ens(stmt.getString(37));
            entidadeNova.setCurso(stmt.getString(38));
            entidadeNova.setTurno(stmt.getString(39));
            entidadeNova.setCurriculo(stmt.getString(40));
            entidadeNova.setUnidade_fis(stmt.getString(41));
        } catch (SQLException e) {
            // Any failure in the call surfaces as a TechneApplicationException with the driver's
            // message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the procedure's message from slot 1, or null if it wrote none.
        return erro;
    }

    @Override
    protected String executePoU(Ly_bolsa_promocao entidadeNova, Ly_bolsa_promocao entidadeVelha) {

        // Same null-when-absent rule as the pre-update hook.
        if (!existeEP("a_APoU_LY_BOLSA_PROMOCAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Uses the same 41-slot layout as the pre-update call, old row before new.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BOLSA_PROMOCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            // The message slot starts as SQL NULL before the two row blocks are filled.
            stmt.setString(1, (String) null);

            /// Params de Antes
            stmt.setBigDecimal(2, entidadeVelha.getId_bolsa_promocao() != null ? new BigDecimal(entidadeVelha.getId_bolsa_promocao()
                    .longValue()) : null);
            stmt.setString(3, entidadeVelha.getDescricao());
            stmt.setString(4, entidadeVelha.getTipo_bolsa());
            stmt.setString(5, entidadeVelha.getPerc_valor());
            stmt.setBigDecimal(6, entidadeVelha.getValor());
            stmt.setString(7, entidadeVelha.getMotivo());
            stmt.setTimestamp(8, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
            stmt.setTimestamp(9, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
            stmt.setTimestamp(10, entidadeVelha.getDtini_validade() != null ? new java.sql.Timestamp(entidadeVelha.getDtini_validade().getTime()) : null);
            stmt.setTimestamp(11, entidadeVelha.getDtfim_validade() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim_validade().getTime()) : null);
            stmt.setString(12, entidadeVelha.getEntidade());
            stmt.setBigDecimal(13, entidadeVelha.getMesini() != null ? new BigDecimal(entidadeVelha.getMesini().byteValue()) : null);
            stmt.setBigDecimal(14, entidadeVelha.getMesfim() != null ? new BigDecimal(entidadeVelha.getMesfim().byteValue()) : null);
            stmt.setBigDecimal(15, entidadeVelha.getAnoini() != null ? new BigDecimal(entidadeVelha.getAnoini().shortValue()) : null);
            stmt.setBigDecimal(16, entidadeVelha.getAnofim() != null ? new BigDecimal(entidadeVelha.getAnofim().shortValue()) : null);
            stmt.setString(17, entidadeVelha.getUnidade_ens());
            stmt.setString(18, entidadeVelha.getCurso());
            stmt.setString(19, entidadeVelha.getTurno());
            stmt.setString(20, entidadeVelha.getCurriculo());
            stmt.setString(21, entidadeVelha.getUnidade_fis());

            /// Params de Depois
            stmt.setBigDecimal(22, entidadeNova.getId_bolsa_promocao() != null ? new BigDecimal(entidadeNova.getId_bolsa_promocao().longValue()) : null);
            stmt.setString(23, entidadeNova.getDescricao());
            stmt.setString(24, entidadeNova.getTipo_bolsa());
            stmt.setString(25, entidadeNova.getPerc_valor());
            stmt.setBigDecimal(26, entidadeNova.getValor());
            stmt.setString(27, entidadeNova.getMotivo());
            stmt.setTimestamp(28, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
            stmt.setTimestamp(29, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
            stmt.setTimestamp(30, entidadeNova.getDtini_validade() != null ? new java.sql.Timestamp(entidadeNova.getDtini_validade().getTime()) : null);
            stmt.setTimestamp(31, entidadeNova.getDtfim_validade() != null ? new java.sql.Timestamp(entidadeNova.getDtfim_validade().getTime()) : null);
            stmt.setString(32, entidadeNova.getEntidade());
            stmt.setBigDecimal(33, entidadeNova.getMesini() != null ? new BigDecimal(entidadeNova.getMesini().byteValue()) : null);
            stmt.setBigDecimal(34, entidadeNova.getMesfim() != null ? new BigDecimal(entidadeNova.getMesfim().byteValue()) : null);
            stmt.setBigDecimal(35, entidadeNova.getAnoini() != null ? new BigDecimal(entidadeNova.getAnoini().shortValue()) : null);
            stmt.setBigDecimal(36, entidadeNova.getAnofim() != null ? new BigDecimal(entidadeNova.getAnofim().shortValue()) : null);
            stmt.setString(37, entidadeNova.getUnidade_ens());
            stmt.setString(38, entidadeNova.getCurso());
            stmt.setString(39, entidadeNova.getTurno());
            stmt.setString(40, entidadeNova.getCurriculo());
            stmt.setString(41, entidadeNova.getUnidade_fis());

            // Only slot 1 is registered as out, so neither row is changed by this call.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // The message slot is the only value read back.
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // Every SQLException is rethrown as a TechneApplicationException carrying its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;

    }

    @Override
    protected String executePrD(Ly_bolsa_promocao entidade) {

        // Same null-when-absent rule, applied to the pre-delete procedure.
        if (!existeEP("a_APrD_LY_BOLSA_PROMOCAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Uses the same 21-slot layout as the insert hooks, filled from the row being removed.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BOLSA_PROMOCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            // The message slot starts as SQL NULL and becomes in-out once registered below.
            stmt.setString(1, (String) null);
            stmt.setBigDecimal(2, entidade.getId_bolsa_promocao() != null ? new BigDecimal(entidade.getId_bolsa_promocao().longValue()) : null);
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getTipo_bolsa());
            stmt.setString(5, entidade.getPerc_valor());
            stmt.setBigDecimal(6, entidade.getValor());
            stmt.setString(7, entidade.getMotivo());
            stmt.setTimestamp(8, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
            stmt.setTimestamp(9, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setTimestamp(10, entidade.getDtini_validade() != null ? new java.sql.Timestamp(entidade.getDtini_validade().getTime()) : null);
            stmt.setTimestamp(11, entidade.getDtfim_validade() != null ? new java.sql.Timestamp(entidade.getDtfim_validade().getTime()) : null);
            stmt.setString(12, entidade.getEntidade());
            stmt.setBigDecimal(13, entidade.getMesini() != null ? new BigDecimal(entidade.getMesini().byteValue()) : null);
            stmt.setBigDecimal(14, entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim().byteValue()) : null);
            stmt.setBigDecimal(15, entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini().shortValue()) : null);
            stmt.setBigDecimal(16, entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim().shortValue()) : null);
            stmt.setString(17, entidade.getUnidade_ens());
            stmt.setString(18, entidade.getCurso());
            stmt.setString(19, entidade.getTurno());
            stmt.setString(20, entidade.getCurriculo());
            stmt.setString(21, entidade.getUnidade_fis());

            // All 21 slots are registered as out, as in the pre-insert hook, so the procedure may
            // return values for every column of the row being removed.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.DECIMAL);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.TIMESTAMP);
            stmt.registerOutParameter(10, Types.TIMESTAMP);
            stmt.registerOutParameter(11, Types.TIMESTAMP);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.NUMERIC);
            stmt.registerOutParameter(16, Types.NUMERIC);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);
            // The returned values are written back into entidade, the row passed in for removal,
            // with the same getString guard for NULL numbers.
            entidade.setId_bolsa_promocao(stmt.getString(2) != null ? stmt.getLong(2) : null);
            entidade.setDescricao(stmt.getString(3));
            entidade.setTipo_bolsa(stmt.getString(4));
            entidade.setPerc_valor(stmt.getString(5));
            entidade.setValor(stmt.getBigDecimal(6));
            entidade.setMotivo(stmt.getString(7));
            entidade.setDtini(stmt.getTimestamp(8));
            entidade.setDtfim(stmt.getTimestamp(9));
            entidade.setDtini_validade(stmt.getTimestamp(10));
            entidade.setDtfim_validade(stmt.getTimestamp(11));
            entidade.setEntidade(stmt.getString(12));
            entidade.setMesini(stmt.getString(13) != null ? stmt.getByte(13) : null);
            entidade.setMesfim(stmt.getString(14) != null ? stmt.getByte(14) : null);
            entidade.setAnoini(stmt.getString(15) != null ? stmt.getShort(15) : null);
            entidade.setAnofim(stmt.getString(16) != null ? stmt.getShort(16) : null);
            entidade.setUnidade_ens(stmt.getString(17));
            entidade.setCurso(stmt.getString(18));
            entidade.setTurno(stmt.getString(19));
            entidade.setCurriculo(stmt.getString(20));
            entidade.setUnidade_fis(stmt.getString(21));
        } catch (SQLException e) {
            // Driver failures are rethrown as TechneApplicationException with the driver's
            // message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the procedure's message, or null if slot 1 stayed NULL.
        return erro;

    }

    @Override
    protected String executePoD(Ly_bolsa_promocao entidade) {

        // Same null-when-absent rule, applied to the post-delete procedure.
        if (!existeEP("a_APoD_LY_BOLSA_PROMOCAO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Uses the same 21-slot layout, carrying the removed row's values.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BOLSA_PROMOCAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


            stmt.setString(1, (String) null);
            stmt.setBigDecimal(2, entidade.getId_bolsa_promocao() != null ? new BigDecimal(entidade.getId_bolsa_promocao().longValue()) : null);
            stmt.setString(3, entidade.getDescricao());
            stmt.setString(4, entidade.getTipo_bolsa());
            stmt.setString(5, entidade.getPerc_valor());
            stmt.setBigDecimal(6, entidade.getValor());
            stmt.setString(7, entidade.getMotivo());
            stmt.setTimestamp(8, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
            stmt.setTimestamp(9, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setTimestamp(10, entidade.getDtini_validade() != null ? new java.sql.Timestamp(entidade.getDtini_validade().getTime()) : null);
            stmt.setTimestamp(11, entidade.getDtfim_validade() != null ? new java.sql.Timestamp(entidade.getDtfim_validade().getTime()) : null);
            stmt.setString(12, entidade.getEntidade());
            stmt.setBigDecimal(13, entidade.getMesini() != null ? new BigDecimal(entidade.getMesini().byteValue()) : null);
            stmt.setBigDecimal(14, entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim().byteValue()) : null);
            stmt.setBigDecimal(15, entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini().shortValue()) : null);
            stmt.setBigDecimal(16, entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim().shortValue()) : null);
            stmt.setString(17, entidade.getUnidade_ens());
            stmt.setString(18, entidade.getCurso());
            stmt.setString(19, entidade.getTurno());
            stmt.setString(20, entidade.getCurriculo());
            stmt.setString(21, entidade.getUnidade_fis());

            // Only slot 1 is registered as out, so this call reads nothing back into entidade.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // The message slot is the only value read after execution.
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // Any SQLException, whatever its code, becomes a TechneApplicationException with the
            // same message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the procedure's message, or null if it wrote none.
        return erro;

    }

}
