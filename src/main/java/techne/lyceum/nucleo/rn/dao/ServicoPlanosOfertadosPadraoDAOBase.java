/*
 * Holds the persistence rules for the LY_PLANOS_OFERTADOS_PADRAO table as an abstract ServicoDAO
 * over Ly_planos_ofertados_padrao. It describes the table's fifteen columns, checks an entity
 * before insertion, alteration or removal, and calls optional stored procedures around those
 * operations. The overridden hooks validarCampos, validarPrimaryKey, validarUniqueKey and
 * validarForeignKey each receive the old entity, the new entity and the OperacaoDAO. Any rule that
 * fails throws LyceumException with text from getErrorMessage. The size limits in
 * validarTamanhoCampos repeat the tamanhoColuna values in getDefinicaoColunas, so a change to one
 * belongs in the other too. The six execute methods first ask existeEP whether their procedure
 * exists, then send every column in getDefinicaoColunas order; the Pr variants copy the
 * procedure's outputs back into the entity, while the Po variants read back only the error text.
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
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados_padrao;

/**
 * Every validator and execute method reads the entity through its getters, and the three Pr
 * procedures also write back through its setters, so a new column needs changes in
 * getDefinicaoColunas, validarTamanhoCampos and all six calls.
 */
public abstract class ServicoPlanosOfertadosPadraoDAOBase extends ServicoDAO<Ly_planos_ofertados_padrao> {

    /**
     * The same table name is also written out in the unique-key query and inside each of the six
     * procedure names below, so changing it here does not change those.
     */
    public String getTabela() {
        return "LY_PLANOS_OFERTADOS_PADRAO";
    }

    /**
     * Builds a new list on each call, with one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The order, from ID_PLANO_OFERTADO_PADRAO to DT_FIM_VIGENCIA,
     * is the same order used for parameters 2 to 16 of every procedure call. Text and integer
     * sizes match the character limits in validarTamanhoCampos, and decimal sizes match its
     * precision limits. The T_DATA columns carry size 23 and have no matching check there.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // The id size of 10 matches the 10-character limit in validarTamanhoCampos, which measures
        // the id's decimal text.
        DataMap id_plano_ofertado_padrao = new DataMap();
        id_plano_ofertado_padrao.put("nomeColuna", "ID_PLANO_OFERTADO_PADRAO");
        id_plano_ofertado_padrao.put("tipoColuna", "T_NUMERO");
        id_plano_ofertado_padrao.put("tamanhoColuna", 10);
        listaColunas.add(id_plano_ofertado_padrao);

        // PLANO is the column behind the unique-key check, and validarNull requires it on every
        // checked entity.
        DataMap plano = new DataMap();
        plano.put("nomeColuna", "PLANO");
        plano.put("tipoColuna", "T_CODIGO");
        plano.put("tamanhoColuna", 20);
        listaColunas.add(plano);

        // PLANOPAG is optional here; when set, validarForeignKey requires a matching row in
        // LY_PLANOPAGTOPADRAO.
        DataMap planopag = new DataMap();
        planopag.put("nomeColuna", "PLANOPAG");
        planopag.put("tipoColuna", "T_CODIGO");
        planopag.put("tamanhoColuna", 20);
        listaColunas.add(planopag);

        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
        descricao.put("tamanhoColuna", 2000);
        listaColunas.add(descricao);

        // Size 3 for this small integer is checked as at most three characters of decimal text, a
        // minus sign included.
        DataMap mes_inicial = new DataMap();
        mes_inicial.put("nomeColuna", "MES_INICIAL");
        mes_inicial.put("tipoColuna", "T_NUMERO_PEQUENO");
        mes_inicial.put("tamanhoColuna", 3);
        listaColunas.add(mes_inicial);

        DataMap num_parcelas = new DataMap();
        num_parcelas.put("nomeColuna", "NUM_PARCELAS");
        num_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
        num_parcelas.put("tamanhoColuna", 3);
        listaColunas.add(num_parcelas);

        DataMap tipo_desc = new DataMap();
        tipo_desc.put("nomeColuna", "TIPO_DESC");
        tipo_desc.put("tipoColuna", "T_TIPO_TAXA");
        tipo_desc.put("tamanhoColuna", 15);
        listaColunas.add(tipo_desc);

        // The desconto size of 14 is applied as a precision limit after rounding to 6 decimal
        // places in validarTamanhoCampos.
        DataMap desconto = new DataMap();
        desconto.put("nomeColuna", "DESCONTO");
        desconto.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
        desconto.put("tamanhoColuna", 14);
        listaColunas.add(desconto);

        // Date columns are sent to the procedures as java.sql.Timestamp and read back with
        // getTimestamp.
        DataMap data_de_vencimento = new DataMap();
        data_de_vencimento.put("nomeColuna", "DATA_DE_VENCIMENTO");
        data_de_vencimento.put("tipoColuna", "T_DATA");
        data_de_vencimento.put("tamanhoColuna", 23);
        listaColunas.add(data_de_vencimento);

        DataMap forma_pagamento = new DataMap();
        forma_pagamento.put("nomeColuna", "FORMA_PAGAMENTO");
        forma_pagamento.put("tipoColuna", "T_ALFALARGE");
        forma_pagamento.put("tamanhoColuna", 100);
        listaColunas.add(forma_pagamento);

        DataMap num_parcelas_inscr = new DataMap();
        num_parcelas_inscr.put("nomeColuna", "NUM_PARCELAS_INSCR");
        num_parcelas_inscr.put("tipoColuna", "T_NUMERO_PEQUENO");
        num_parcelas_inscr.put("tamanhoColuna", 3);
        listaColunas.add(num_parcelas_inscr);

        // N_DIAS_VENC_BOL is held as a Long and measured, like the id, by the length of its
        // decimal text against 10.
        DataMap n_dias_venc_bol = new DataMap();
        n_dias_venc_bol.put("nomeColuna", "N_DIAS_VENC_BOL");
        n_dias_venc_bol.put("tipoColuna", "T_NUMERO");
        n_dias_venc_bol.put("tamanhoColuna", 10);
        listaColunas.add(n_dias_venc_bol);

        // VALOR_ESTIMADO is rounded to 2 decimal places before its precision is checked against
        // this size of 10.
        DataMap valor_estimado = new DataMap();
        valor_estimado.put("nomeColuna", "VALOR_ESTIMADO");
        valor_estimado.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_estimado.put("tamanhoColuna", 10);
        listaColunas.add(valor_estimado);

        DataMap dt_ini_vigencia = new DataMap();
        dt_ini_vigencia.put("nomeColuna", "DT_INI_VIGENCIA");
        dt_ini_vigencia.put("tipoColuna", "T_DATA");
        dt_ini_vigencia.put("tamanhoColuna", 23);
        listaColunas.add(dt_ini_vigencia);

        DataMap dt_fim_vigencia = new DataMap();
        dt_fim_vigencia.put("nomeColuna", "DT_FIM_VIGENCIA");
        dt_fim_vigencia.put("tipoColuna", "T_DATA");
        dt_fim_vigencia.put("tamanhoColuna", 23);
        listaColunas.add(dt_fim_vigencia);

        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each listed key it asks MensagemLyceum and uses that
     * text when it differs from the key; when the lookup returns the key itself, the built-in
     * Portuguese default is returned. The lookup runs twice on a hit, once to compare and once to
     * return. Any key not listed falls through to the final branch.
     */
    public String getErrorMessage(String chave) {

        if (chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.campo.id_plano_ofertado_padrao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo id_plano_ofertado_padrao não informado.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.id_plano_ofertado_padrao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo id_plano_ofertado_padrao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.campo.plano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo plano não informado.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.plano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo plano não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.planopag.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo planopag não permitido.";
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo descricao não informado.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descricao não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.mes_inicial.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo mes_inicial não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.num_parcelas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_parcelas não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.tipo_desc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo_desc não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.desconto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo desconto não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.precisao.campo.desconto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo desconto não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.forma_pagamento.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo forma_pagamento não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.num_parcelas_inscr.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_parcelas_inscr não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.n_dias_venc_bol.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo n_dias_venc_bol não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.valor_estimado.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo valor_estimado não permitido.";
            }
        } else if ( chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.precisao.campo.valor_estimado.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo valor_estimado não permitido.";
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.planosofertadospadrao.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "PlanosOfertadosPadrao não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.planosofertadospadrao.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "PlanosOfertadosPadrao já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.planosofertadospadrao.uqlyplanosofertadospadrao.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: PLANO";
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.insercao.nao.permitida.nao.existe.planopagtopadrao.associado.a.planosofertadospadrao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Planopagtopadrao associado a PlanosOfertadosPadrao.";
            }
        } else if (chave.equals("lyceum.ly_planos_ofertados_padrao.cadastro.alteracao.nao.permitida.nao.existe.planopagtopadrao.associado.a.planosofertadospadrao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Planopagtopadrao associado a PlanosOfertadosPadrao.";
            }
        } else {
            // An unlisted key comes back unchanged, with no MensagemLyceum lookup, so the raw key
            // becomes the exception message.
            return chave;
        }
    }

    /**
     * Checks the required fields in a fixed order (id, plano, descricao) and throws on the first
     * one that Validacoes.ehNullOuVazio reports as null or empty. The id is required only when
     * validaIdentity is true. validarCampos passes false for insertion, so a new row may arrive
     * without an id, and passes true for removal and alteration.
     */
    protected void validarNull(Ly_planos_ofertados_padrao entidade, boolean validaIdentity) {

        if (Validacoes.ehNullOuVazio(entidade.getId_plano_ofertado_padrao()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.campo.id_plano_ofertado_padrao.nao.informado"));
        }

        // plano is required whatever validaIdentity is; a missing plano also stops the unique-key
        // check from ever seeing that entity when validarCampos runs first.
        if (Validacoes.ehNullOuVazio(entidade.getPlano())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.campo.plano.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.campo.descricao.nao.informado"));
        }
    }

    /**
     * Rejects values wider than the column definitions. Null fields are skipped, so a missing
     * value never fails here; validarNull covers the required ones. Checks run in column order and
     * the first failure throws. Integer fields are measured by the length of their decimal text,
     * which counts a minus sign: mes_inicial 999 and -99 pass, while 1000 and -100 fail.
     */
    protected void validarTamanhoCampos(Ly_planos_ofertados_padrao entidade) {

        // A Long id of 9999999999 has 10 characters and passes; 10000000000 has 11 and fails.
        if (entidade.getId_plano_ofertado_padrao() != null && entidade.getId_plano_ofertado_padrao().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.id_plano_ofertado_padrao.nao.permitido"));
        }

        // Text fields compare String.length against the column size: a plano of 20 characters
        // passes and 21 fails.
        if (entidade.getPlano() != null && entidade.getPlano().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.plano.nao.permitido"));
        }

        if (entidade.getPlanopag() != null && entidade.getPlanopag().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.planopag.nao.permitido"));
        }

        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.descricao.nao.permitido"));
        }

        if (entidade.getMes_inicial() != null && entidade.getMes_inicial().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.mes_inicial.nao.permitido"));
        }

        if (entidade.getNum_parcelas() != null && entidade.getNum_parcelas().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
        }

        if (entidade.getTipo_desc() != null && entidade.getTipo_desc().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.tipo_desc.nao.permitido"));
        }
        // desconto is rounded first, so extra fraction digits never fail alone: 3.14159265 becomes
        // 3.141593 with precision 7 and passes. stripTrailingZeros then drops trailing zeros, so
        // 5.500000 counts as 5.5 with precision 2. A value still holding 15 significant digits
        // after rounding, such as 123456789.123456, fails the 14-digit limit.
        BigDecimal number = entidade.getDesconto();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 14) {
                throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.desconto.nao.permitido"));
            }
        }
        if (entidade.getForma_pagamento() != null && entidade.getForma_pagamento().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.forma_pagamento.nao.permitido"));
        }

        // num_parcelas_inscr follows the same three-character rule as mes_inicial and
        // num_parcelas: 120 passes and 1200 fails.
        if (entidade.getNum_parcelas_inscr() != null && entidade.getNum_parcelas_inscr().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.num_parcelas_inscr.nao.permitido"));
        }

        // n_dias_venc_bol is a Long, so unlike the short fields it can hold values longer than 10
        // characters, which this check then rejects.
        if (entidade.getN_dias_venc_bol() != null && entidade.getN_dias_venc_bol().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.n_dias_venc_bol.nao.permitido"));
        }
        // valor_estimado reuses number and is rounded to 2 places: 12345678.999 becomes
        // 12345679.00, strips to 12345679 with precision 8 and passes; 123456789.12 keeps
        // precision 11 and fails the limit of 10.
        number = entidade.getValor_estimado();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.tamanho.campo.valor_estimado.nao.permitido"));
            }
        }
    }

    /**
     * Chooses which entity to check by operation. Insertion checks only the new entity, without
     * requiring its id. Removal checks only the old entity, with its id required. Alteration
     * checks both, the new one first, each with the id required. Any other OperacaoDAO value
     * passes with no checks. Within each entity, null checks come before size checks, so a missing
     * plano is reported even when another field is also too long.
     */
    @Override
    protected void validarCampos(Ly_planos_ofertados_padrao entidadeVelha, Ly_planos_ofertados_padrao entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        else if  (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if  (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * For removal, the old entity must have a PK and the repository must find it, and a null PK
     * throws the not-registered message. For alteration, only a non-null PK on the new entity is
     * looked up, so a null new PK passes here. Insertion gets no check in this method.
     */
    @Override
    protected void validarPrimaryKey(Ly_planos_ofertados_padrao entidadeVelha, Ly_planos_ofertados_padrao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_planos_ofertados_padrao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.planosofertadospadrao.nao.cadastrado"));
            }
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_planos_ofertados_padrao.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.planosofertadospadrao.nao.cadastrado"));
            }
        }
    }

    /**
     * Enforces PLANO uniqueness on insertion and alteration only. On alteration an unchanged
     * plano, compared with equalsIgnoreCase, returns before any query, so old ABC and new abc
     * count as unchanged. Otherwise it runs SELECT DISTINCT 1 with the new plano bound as the
     * named parameter plano and throws when any row matches. Example: inserting plano X while a
     * row with PLANO X exists throws the uniqueness message.
     */
    protected void validarUniqueKeyUqLyPlanosOfertadosPadrao(Ly_planos_ofertados_padrao entidadeVelha, Ly_planos_ofertados_padrao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (operacao == OperacaoDAO.ALTERACAO) {
                // chave inalterada: nada a verificar
                if (
                    (entidadeVelha.getPlano() == null && entidadeNova.getPlano() == null)
                    || (entidadeVelha.getPlano() != null && entidadeVelha.getPlano().equalsIgnoreCase(entidadeNova.getPlano()))
                ) {
                    return;
                }
            }
            // The query filters only on PLANO, so on alteration the row being changed is not
            // excluded; the early return above is what lets an unchanged plano through.
            String query = " SELECT DISTINCT 1 FROM LY_PLANOS_OFERTADOS_PADRAO WHERE  PLANO = :plano ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("plano", entidadeNova.getPlano());

            // The query variable is already a String, so toString passes the same text to
            // existeRegistroSql together with the params map.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_planos_ofertados_padrao.cadastro.planosofertadospadrao.uqlyplanosofertadospadrao.ja.cadastrado"));
            }
        }
    }

    /**
     * This table has one unique key, so the hook delegates to that single check.
     */
    @Override
    protected void validarUniqueKey(Ly_planos_ofertados_padrao entidadeVelha, Ly_planos_ofertados_padrao entidadeNova, OperacaoDAO operacao) {

        validarUniqueKeyUqLyPlanosOfertadosPadrao(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Requires that a non-null planopag exists in LY_PLANOPAGTOPADRAO on insertion and alteration.
     * A null planopag is allowed and skips the query. On alteration an unchanged planopag also
     * skips it, compared here with case-sensitive equals, unlike the plano check. Removal is not
     * checked here.
     */
    protected void validarForeignKeyFkLyPlanosOfertadosPadraoLyPlanopagtopadrao(Ly_planos_ofertados_padrao entidadeVelha, Ly_planos_ofertados_padrao entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPlanopag() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getPlanopag().equals(entidadeVelha.getPlanopag())) {
                    return;
                }
            }
            // The lookup matches the column qualified with the parent table name, bound to the new
            // entity's planopag through the params map.
            String query = " SELECT DISTINCT 1 FROM LY_PLANOPAGTOPADRAO WHERE  LY_PLANOPAGTOPADRAO.PLANOPAG = :planopag ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("planopag", entidadeNova.getPlanopag());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the lower-cased text of operacao. When that text is
                // INSERCAO or ALTERACAO this yields the cadastro.insercao or cadastro.alteracao
                // key that getErrorMessage knows; any other text would reach its final branch and
                // appear as the raw key.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_planos_ofertados_padrao.cadastro.")
                .append(operacao.toString().toLowerCase())
                .append(".nao.permitida.nao.existe.planopagtopadrao.associado.a.planosofertadospadrao").toString()));
            }
        }
    }

    /**
     * Delegates to the single foreign-key check on planopag.
     */
    @Override
    protected void validarForeignKey(Ly_planos_ofertados_padrao entidadeVelha, Ly_planos_ofertados_padrao entidadeNova, OperacaoDAO operacao) {

        validarForeignKeyFkLyPlanosOfertadosPadraoLyPlanopagtopadrao(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_PLANOS_OFERTADOS_PADRAO with all fifteen columns of the entity and returns
     * the text the procedure leaves in parameter 1. When existeEP reports no such procedure, it
     * returns null at once without asking the repository for a connection. Parameters 2 to 16 are
     * both input and output, and after the call every entity field is overwritten with the value
     * the procedure returns.
     */
    @Override
    protected String executePrI(Ly_planos_ofertados_padrao entidade) {
        if (!existeEP("a_APrI_LY_PLANOS_OFERTADOS_PADRAO")) {
            return null;
        }
        // The connection comes from the repository and is not closed here; the try-with-resources
        // closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PLANOS_OFERTADOS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 starts as NULL and is registered below as a VARCHAR output that carries
            // the procedure's error text.
            stmt.setString(1, null);
            // Integer fields are sent as BigDecimal, matching the NUMERIC output type registered
            // for the same slot; a null field is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getId_plano_ofertado_padrao() != null ? new BigDecimal(entidade.getId_plano_ofertado_padrao().longValue()) : null);
            stmt.setString(3, entidade.getPlano());
            stmt.setString(4, entidade.getPlanopag());
            stmt.setString(5, entidade.getDescricao());
            // mes_inicial, num_parcelas and num_parcelas_inscr are read through shortValue, so
            // they always travel as whole numbers such as 12.
            stmt.setBigDecimal(6, entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
            stmt.setString(8, entidade.getTipo_desc());
            // desconto and valor_estimado are passed as the entity holds them, without the
            // rounding that validarTamanhoCampos applies only for its check.
            stmt.setBigDecimal(9, entidade.getDesconto());
            // Dates are sent as java.sql.Timestamp built from the same millisecond value. A null
            // date stays SQL NULL.
            stmt.setTimestamp(10, entidade.getData_de_vencimento() != null ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()) : null);
            stmt.setString(11, entidade.getForma_pagamento());
            stmt.setBigDecimal(12, entidade.getNum_parcelas_inscr() != null ? new BigDecimal(entidade.getNum_parcelas_inscr().shortValue()) : null);
            stmt.setBigDecimal(13, entidade.getN_dias_venc_bol() != null ? new BigDecimal(entidade.getN_dias_venc_bol().longValue()) : null);
            stmt.setBigDecimal(14, entidade.getValor_estimado());
            stmt.setTimestamp(15, entidade.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()) : null);
            stmt.setTimestamp(16, entidade.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()) : null);
            // Every input slot is also registered as an output. Each JDBC type here has to match
            // the setter used above: VARCHAR for text, NUMERIC for integers, DECIMAL for desconto
            // and valor_estimado, and TIMESTAMP for dates.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
            // If the procedure raises an SQL error, control goes to the catch block and none of
            // the setters below run, so the entity keeps the values it had.
            stmt.execute();
            // The error text is returned as read, whether null or not, after the entity has been
            // updated.
            erro = stmt.getString(1);
            // getLong returns 0 for an SQL NULL id_plano_ofertado_padrao. The other numeric
            // columns, getString, getBigDecimal and getTimestamp keep null.
            entidade.setId_plano_ofertado_padrao(stmt.getLong(2));
            entidade.setPlano(stmt.getString(3));
            entidade.setPlanopag(stmt.getString(4));
            entidade.setDescricao(stmt.getString(5));
            // Checking getObject before getShort keeps a NULL month as null instead of turning it
            // into 0; the same pattern follows for the other short and long columns except the id.
            entidade.setMes_inicial(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setNum_parcelas(stmt.getObject(7) == null ? null : stmt.getShort(7));
            entidade.setTipo_desc(stmt.getString(8));
            entidade.setDesconto(stmt.getBigDecimal(9));
            // getTimestamp returns a java.sql.Timestamp, which replaces whatever date object the
            // entity held before.
            entidade.setData_de_vencimento(stmt.getTimestamp(10));
            entidade.setForma_pagamento(stmt.getString(11));
            entidade.setNum_parcelas_inscr(stmt.getObject(12) == null ? null : stmt.getShort(12));
            entidade.setN_dias_venc_bol(stmt.getObject(13) == null ? null : stmt.getLong(13));
            entidade.setValor_estimado(stmt.getBigDecimal(14));
            entidade.setDt_ini_vigencia(stmt.getTimestamp(15));
            entidade.setDt_fim_vigencia(stmt.getTimestamp(16));
            return erro;
        }
        catch(SQLException e) {
            // Every SQLException, whatever its error code, ends as a TechneApplicationException
            // that carries the exception's message text.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Same parameter layout as executePrI but against a_APoI_LY_PLANOS_OFERTADOS_PADRAO. Only
     * parameter 1 is registered as output, so parameters 2 to 16 are input only and the entity is
     * never changed here. Returns null when existeEP finds no procedure, and otherwise the error
     * text.
     */
    @Override
    protected String executePoI(Ly_planos_ofertados_padrao entidade) {
        if (!existeEP("a_APoI_LY_PLANOS_OFERTADOS_PADRAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PLANOS_OFERTADOS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_plano_ofertado_padrao() != null ? new BigDecimal(entidade.getId_plano_ofertado_padrao().longValue()) : null);
            stmt.setString(3, entidade.getPlano());
            stmt.setString(4, entidade.getPlanopag());
            stmt.setString(5, entidade.getDescricao());
            stmt.setBigDecimal(6, entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
            stmt.setString(8, entidade.getTipo_desc());
            stmt.setBigDecimal(9, entidade.getDesconto());
            stmt.setTimestamp(10, entidade.getData_de_vencimento() != null ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()) : null);
            stmt.setString(11, entidade.getForma_pagamento());
            stmt.setBigDecimal(12, entidade.getNum_parcelas_inscr() != null ? new BigDecimal(entidade.getNum_parcelas_inscr().shortValue()) : null);
            stmt.setBigDecimal(13, entidade.getN_dias_venc_bol() != null ? new BigDecimal(entidade.getN_dias_venc_bol().longValue()) : null);
            stmt.setBigDecimal(14, entidade.getValor_estimado());
            stmt.setTimestamp(15, entidade.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()) : null);
            stmt.setTimestamp(16, entidade.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()) : null);
            // Only the error slot is an output, so no getters for other parameters may be called
            // after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch(SQLException e) {
            // As in executePrI, any SQLException becomes a TechneApplicationException with the
            // same message.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * The new entity comes first in the signature, but the old values fill parameters 2 to 16 and
     * the new values fill 17 to 31, each block in column order. Returns null without any call when
     * existeEP finds no procedure, and otherwise the error text from parameter 1.
     */
    @Override
    protected String executePrU(Ly_planos_ofertados_padrao entidadeNova, Ly_planos_ofertados_padrao entidadeVelha) {
        if (!existeEP("a_APrU_LY_PLANOS_OFERTADOS_PADRAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PLANOS_OFERTADOS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // This block reads every value from entidadeVelha; mixing in a getter from
            // entidadeNova here would send the wrong old value.
            stmt.setBigDecimal(2, entidadeVelha.getId_plano_ofertado_padrao() != null ? new BigDecimal(entidadeVelha.getId_plano_ofertado_padrao().longValue()) : null);
            stmt.setString(3, entidadeVelha.getPlano());
            stmt.setString(4, entidadeVelha.getPlanopag());
            stmt.setString(5, entidadeVelha.getDescricao());
            stmt.setBigDecimal(6, entidadeVelha.getMes_inicial() != null ? new BigDecimal(entidadeVelha.getMes_inicial().shortValue()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
            stmt.setString(8, entidadeVelha.getTipo_desc());
            stmt.setBigDecimal(9, entidadeVelha.getDesconto());
            stmt.setTimestamp(10, entidadeVelha.getData_de_vencimento() != null ? new java.sql.Timestamp(entidadeVelha.getData_de_vencimento().getTime()) : null);
            stmt.setString(11, entidadeVelha.getForma_pagamento());
            stmt.setBigDecimal(12, entidadeVelha.getNum_parcelas_inscr() != null ? new BigDecimal(entidadeVelha.getNum_parcelas_inscr().shortValue()) : null);
            stmt.setBigDecimal(13, entidadeVelha.getN_dias_venc_bol() != null ? new BigDecimal(entidadeVelha.getN_dias_venc_bol().longValue()) : null);
            stmt.setBigDecimal(14, entidadeVelha.getValor_estimado());
            stmt.setTimestamp(15, entidadeVelha.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini_vigencia().getTime()) : null);
            stmt.setTimestamp(16, entidadeVelha.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim_vigencia().getTime()) : null);
            // Parameter 17 starts the new entity's block: the same fifteen columns, each 15 slots
            // after its old counterpart, so the id is at 2 and 17 and dt_fim_vigencia at 16 and
            // 31.
            stmt.setBigDecimal(17, entidadeNova.getId_plano_ofertado_padrao() != null ? new BigDecimal(entidadeNova.getId_plano_ofertado_padrao().longValue()) : null);
            stmt.setString(18, entidadeNova.getPlano());
            stmt.setString(19, entidadeNova.getPlanopag());
            stmt.setString(20, entidadeNova.getDescricao());
            stmt.setBigDecimal(21, entidadeNova.getMes_inicial() != null ? new BigDecimal(entidadeNova.getMes_inicial().shortValue()) : null);
            stmt.setBigDecimal(22, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
            stmt.setString(23, entidadeNova.getTipo_desc());
            stmt.setBigDecimal(24, entidadeNova.getDesconto());
            stmt.setTimestamp(25, entidadeNova.getData_de_vencimento() != null ? new java.sql.Timestamp(entidadeNova.getData_de_vencimento().getTime()) : null);
            stmt.setString(26, entidadeNova.getForma_pagamento());
            stmt.setBigDecimal(27, entidadeNova.getNum_parcelas_inscr() != null ? new BigDecimal(entidadeNova.getNum_parcelas_inscr().shortValue()) : null);
            stmt.setBigDecimal(28, entidadeNova.getN_dias_venc_bol() != null ? new BigDecimal(entidadeNova.getN_dias_venc_bol().longValue()) : null);
            stmt.setBigDecimal(29, entidadeNova.getValor_estimado());
            stmt.setTimestamp(30, entidadeNova.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini_vigencia().getTime()) : null);
            stmt.setTimestamp(31, entidadeNova.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim_vigencia().getTime()) : null);
            // Besides the error slot, only parameters 17 to 31 are outputs, so the procedure can
            // change the new values but not the old ones.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(28, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(29, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(30, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(31, java.sql.Types.TIMESTAMP);
            stmt.execute();
            erro = stmt.getString(1);
            // Only the new entity is read back. The old values in parameters 2 to 16 are inputs
            // only. A NULL id_plano_ofertado_padrao becomes 0; the other long and short fields keep
            // null.
            entidadeNova.setId_plano_ofertado_padrao(stmt.getLong(17));
            entidadeNova.setPlano(stmt.getString(18));
            entidadeNova.setPlanopag(stmt.getString(19));
            entidadeNova.setDescricao(stmt.getString(20));
            // As in executePrI, getObject guards each short and long column so that SQL NULL stays
            // null instead of 0.
            entidadeNova.setMes_inicial(stmt.getObject(21) == null ? null : stmt.getShort(21));
            entidadeNova.setNum_parcelas(stmt.getObject(22) == null ? null : stmt.getShort(22));
            entidadeNova.setTipo_desc(stmt.getString(23));
            entidadeNova.setDesconto(stmt.getBigDecimal(24));
            entidadeNova.setData_de_vencimento(stmt.getTimestamp(25));
            entidadeNova.setForma_pagamento(stmt.getString(26));
            entidadeNova.setNum_parcelas_inscr(stmt.getObject(27) == null ? null : stmt.getShort(27));
            entidadeNova.setN_dias_venc_bol(stmt.getObject(28) == null ? null : stmt.getLong(28));
            entidadeNova.setValor_estimado(stmt.getBigDecimal(29));
            entidadeNova.setDt_ini_vigencia(stmt.getTimestamp(30));
            entidadeNova.setDt_fim_vigencia(stmt.getTimestamp(31));
            return erro;
        }
        catch(SQLException e) {
            // Any SQLException, whatever its code, becomes a TechneApplicationException carrying
            // its message.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Same 31 parameters as executePrU, old block first and new block second, against
     * a_APoU_LY_PLANOS_OFERTADOS_PADRAO. Only the error text is read back, so neither entity is
     * modified. Returns null when existeEP finds no such procedure.
     */
    @Override
    protected String executePoU(Ly_planos_ofertados_padrao entidadeNova, Ly_planos_ofertados_padrao entidadeVelha) {
        if (!existeEP("a_APoU_LY_PLANOS_OFERTADOS_PADRAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PLANOS_OFERTADOS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId_plano_ofertado_padrao() != null ? new BigDecimal(entidadeVelha.getId_plano_ofertado_padrao().longValue()) : null);
            stmt.setString(3, entidadeVelha.getPlano());
            stmt.setString(4, entidadeVelha.getPlanopag());
            stmt.setString(5, entidadeVelha.getDescricao());
            stmt.setBigDecimal(6, entidadeVelha.getMes_inicial() != null ? new BigDecimal(entidadeVelha.getMes_inicial().shortValue()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
            stmt.setString(8, entidadeVelha.getTipo_desc());
            stmt.setBigDecimal(9, entidadeVelha.getDesconto());
            stmt.setTimestamp(10, entidadeVelha.getData_de_vencimento() != null ? new java.sql.Timestamp(entidadeVelha.getData_de_vencimento().getTime()) : null);
            stmt.setString(11, entidadeVelha.getForma_pagamento());
            stmt.setBigDecimal(12, entidadeVelha.getNum_parcelas_inscr() != null ? new BigDecimal(entidadeVelha.getNum_parcelas_inscr().shortValue()) : null);
            stmt.setBigDecimal(13, entidadeVelha.getN_dias_venc_bol() != null ? new BigDecimal(entidadeVelha.getN_dias_venc_bol().longValue()) : null);
            stmt.setBigDecimal(14, entidadeVelha.getValor_estimado());
            stmt.setTimestamp(15, entidadeVelha.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini_vigencia().getTime()) : null);
            stmt.setTimestamp(16, entidadeVelha.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim_vigencia().getTime()) : null);
            stmt.setBigDecimal(17, entidadeNova.getId_plano_ofertado_padrao() != null ? new BigDecimal(entidadeNova.getId_plano_ofertado_padrao().longValue()) : null);
            stmt.setString(18, entidadeNova.getPlano());
            stmt.setString(19, entidadeNova.getPlanopag());
            stmt.setString(20, entidadeNova.getDescricao());
            stmt.setBigDecimal(21, entidadeNova.getMes_inicial() != null ? new BigDecimal(entidadeNova.getMes_inicial().shortValue()) : null);
            stmt.setBigDecimal(22, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
            stmt.setString(23, entidadeNova.getTipo_desc());
            stmt.setBigDecimal(24, entidadeNova.getDesconto());
            stmt.setTimestamp(25, entidadeNova.getData_de_vencimento() != null ? new java.sql.Timestamp(entidadeNova.getData_de_vencimento().getTime()) : null);
            stmt.setString(26, entidadeNova.getForma_pagamento());
            stmt.setBigDecimal(27, entidadeNova.getNum_parcelas_inscr() != null ? new BigDecimal(entidadeNova.getNum_parcelas_inscr().shortValue()) : null);
            stmt.setBigDecimal(28, entidadeNova.getN_dias_venc_bol() != null ? new BigDecimal(entidadeNova.getN_dias_venc_bol().longValue()) : null);
            stmt.setBigDecimal(29, entidadeNova.getValor_estimado());
            stmt.setTimestamp(30, entidadeNova.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini_vigencia().getTime()) : null);
            stmt.setTimestamp(31, entidadeNova.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim_vigencia().getTime()) : null);
            // With only slot 1 registered, parameters 2 to 31 act as inputs alone.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch(SQLException e) {
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Sends the entity being removed to a_APrD_LY_PLANOS_OFERTADOS_PADRAO with parameters 2 to 16
     * as both input and output, like executePrI, and copies the returned values back into that
     * same entity. Returns null when existeEP finds no procedure, and otherwise the error text
     * from parameter 1.
     */
    @Override
    protected String executePrD(Ly_planos_ofertados_padrao entidade) {
        if (!existeEP("a_APrD_LY_PLANOS_OFERTADOS_PADRAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PLANOS_OFERTADOS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_plano_ofertado_padrao() != null ? new BigDecimal(entidade.getId_plano_ofertado_padrao().longValue()) : null);
            stmt.setString(3, entidade.getPlano());
            stmt.setString(4, entidade.getPlanopag());
            stmt.setString(5, entidade.getDescricao());
            stmt.setBigDecimal(6, entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
            stmt.setString(8, entidade.getTipo_desc());
            stmt.setBigDecimal(9, entidade.getDesconto());
            stmt.setTimestamp(10, entidade.getData_de_vencimento() != null ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()) : null);
            stmt.setString(11, entidade.getForma_pagamento());
            stmt.setBigDecimal(12, entidade.getNum_parcelas_inscr() != null ? new BigDecimal(entidade.getNum_parcelas_inscr().shortValue()) : null);
            stmt.setBigDecimal(13, entidade.getN_dias_venc_bol() != null ? new BigDecimal(entidade.getN_dias_venc_bol().longValue()) : null);
            stmt.setBigDecimal(14, entidade.getValor_estimado());
            stmt.setTimestamp(15, entidade.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()) : null);
            stmt.setTimestamp(16, entidade.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
            stmt.execute();
            erro = stmt.getString(1);
            // The id read here overwrites the entity's id in place, so any later step that uses
            // this entity's key sees the value the procedure returned.
            entidade.setId_plano_ofertado_padrao(stmt.getLong(2));
            entidade.setPlano(stmt.getString(3));
            entidade.setPlanopag(stmt.getString(4));
            entidade.setDescricao(stmt.getString(5));
            entidade.setMes_inicial(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setNum_parcelas(stmt.getObject(7) == null ? null : stmt.getShort(7));
            entidade.setTipo_desc(stmt.getString(8));
            entidade.setDesconto(stmt.getBigDecimal(9));
            entidade.setData_de_vencimento(stmt.getTimestamp(10));
            entidade.setForma_pagamento(stmt.getString(11));
            entidade.setNum_parcelas_inscr(stmt.getObject(12) == null ? null : stmt.getShort(12));
            entidade.setN_dias_venc_bol(stmt.getObject(13) == null ? null : stmt.getLong(13));
            entidade.setValor_estimado(stmt.getBigDecimal(14));
            entidade.setDt_ini_vigencia(stmt.getTimestamp(15));
            entidade.setDt_fim_vigencia(stmt.getTimestamp(16));
            // The error text is returned only after all fifteen fields have been copied back.
            return erro;
        }
        catch(SQLException e) {
            // Any SQLException, whatever its code, becomes a TechneApplicationException carrying
            // its message.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Input-only counterpart of executePrD for a_APoD_LY_PLANOS_OFERTADOS_PADRAO: all fifteen
     * columns go in, only the error text comes out, and the entity is left as it was. Returns null
     * when existeEP finds no procedure.
     */
    @Override
    protected String executePoD(Ly_planos_ofertados_padrao entidade) {
        if (!existeEP("a_APoD_LY_PLANOS_OFERTADOS_PADRAO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PLANOS_OFERTADOS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_plano_ofertado_padrao() != null ? new BigDecimal(entidade.getId_plano_ofertado_padrao().longValue()) : null);
            stmt.setString(3, entidade.getPlano());
            stmt.setString(4, entidade.getPlanopag());
            stmt.setString(5, entidade.getDescricao());
            stmt.setBigDecimal(6, entidade.getMes_inicial() != null ? new BigDecimal(entidade.getMes_inicial().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
            stmt.setString(8, entidade.getTipo_desc());
            stmt.setBigDecimal(9, entidade.getDesconto());
            stmt.setTimestamp(10, entidade.getData_de_vencimento() != null ? new java.sql.Timestamp(entidade.getData_de_vencimento().getTime()) : null);
            stmt.setString(11, entidade.getForma_pagamento());
            stmt.setBigDecimal(12, entidade.getNum_parcelas_inscr() != null ? new BigDecimal(entidade.getNum_parcelas_inscr().shortValue()) : null);
            stmt.setBigDecimal(13, entidade.getN_dias_venc_bol() != null ? new BigDecimal(entidade.getN_dias_venc_bol().longValue()) : null);
            stmt.setBigDecimal(14, entidade.getValor_estimado());
            stmt.setTimestamp(15, entidade.getDt_ini_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()) : null);
            stmt.setTimestamp(16, entidade.getDt_fim_vigencia() != null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()) : null);
            // The error slot is the only output; parameters 2 to 16 stay inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch(SQLException e) {
            // As in the other execute methods, every SQLException is rethrown as a
            // TechneApplicationException with its message.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
}
